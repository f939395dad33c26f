// Stand-in for thoughtbot's expandable adapter: group rows whose child rows open and close in one RecyclerView.
package com.thoughtbot.expandablerecyclerview;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnGroupClickListener {
    public static final int CHILD = 1;
    public static final int GROUP = 2;
    public static final String EXPANDED_STATE = "expandable_recyclerview_expanded";

    public List<? extends ExpandableGroup> groups;
    /** Open or closed, by group index. */
    public boolean[] expanded;
    public GroupExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CHILD) return onCreateChildViewHolder(parent, viewType);
        GVH holder = onCreateGroupViewHolder(parent, viewType);
        holder.setOnGroupClickListener(this);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = place(position);
        ExpandableGroup group = groups.get(place[0]);
        if (place[1] >= 0) {
            onBindChildViewHolder((CVH) holder, position, group, place[1]);
            return;
        }
        onBindGroupViewHolder((GVH) holder, position, group);
        if (expanded[place[0]]) ((GVH) holder).expand();
        else ((GVH) holder).collapse();
    }

    @Override
    public int getItemCount() {
        return rowsBefore(groups.size());
    }

    @Override
    public int getItemViewType(int position) {
        return place(position)[1] < 0 ? GROUP : CHILD;
    }

    /** {group index, child index} of a list position; the child index is -1 for the group's own row. */
    public int[] place(int position) {
        for (int group = 0; group < groups.size(); group++) {
            if (position == 0) return new int[]{group, -1};
            int children = expanded[group] ? groups.get(group).getItemCount() : 0;
            if (position <= children) return new int[]{group, position - 1};
            position -= children + 1;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    /** List rows taken by the groups before this index, which is also that group's own position. */
    public int rowsBefore(int groupIndex) {
        int rows = 0;
        for (int group = 0; group < groupIndex; group++) rows += 1 + (expanded[group] ? groups.get(group).getItemCount() : 0);
        return rows;
    }

    @Override
    public boolean onGroupClick(int flatPosition) {
        return toggleGroup(flatPosition);
    }

    /** Returns true when the group is open afterwards. */
    public boolean toggleGroup(int flatPosition) {
        // Gives whether the group is open after the toggle; thoughtbot's library instead returns
        // whether it was open before the toggle.
        return toggle(place(flatPosition)[0]);
    }

    public boolean toggleGroup(ExpandableGroup group) {
        return toggle(groups.indexOf(group));
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        return expanded[groups.indexOf(group)];
    }

    public boolean toggle(int groupIndex) {
        ExpandableGroup group = groups.get(groupIndex);
        int position = rowsBefore(groupIndex);
        expanded[groupIndex] = !expanded[groupIndex];
        notifyItemChanged(position);
        if (expanded[groupIndex]) {
            notifyItemRangeInserted(position + 1, group.getItemCount());
            if (expandCollapseListener != null) expandCollapseListener.onGroupExpanded(group);
        } else {
            notifyItemRangeRemoved(position + 1, group.getItemCount());
            if (expandCollapseListener != null) expandCollapseListener.onGroupCollapsed(group);
        }
        return expanded[groupIndex];
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        expandCollapseListener = listener;
    }

    public List<? extends ExpandableGroup> getGroups() {
        return groups;
    }

    public void onSaveInstanceState(Bundle state) {
        state.putBooleanArray(EXPANDED_STATE, expanded.clone());
    }

    public void onRestoreInstanceState(Bundle state) {
        boolean[] saved = state == null ? null : state.getBooleanArray(EXPANDED_STATE);
        if (saved == null || saved.length != groups.size()) return;
        expanded = saved.clone();
        notifyDataSetChanged();
    }
}
