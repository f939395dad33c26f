/*
 * Drives the expandable category list. Each CategoryNode group holds a MenuNode and its child
 * nodes, and every tap ends in open, which picks the next screen and pushes it through
 * FragmentLoader. A group tap either opens an empty group's page directly or lets the base adapter
 * toggle the group. A row tap always calls open with the row's node, and the activity passed in
 * supplies the fragment manager for every push.
 */
package app.category;

import app.categories.CategoryDetailFragment;
import app.font.FragmentLoader;
import app.menu.MenuNode;
import app.ui.ExternalLinkFragment;
import app.ui.HomeFragment;
import app.ui.ProductListFragment;
import app.ui2.ContentType;
import app.viewholders.TitleHolder;

import com.google.gson.Gson;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorralix.modiseh.R;

import java.util.List;

/**
 * The sub-tree of a category: a group per child category, opened to show that child's own
 * children. A row, or a group with no children, opens its page the way the category grid opens a
 * leaf: by its link type. A row that has children of its own opens its sub-tree on a new screen.
 */
public class CategoryAdapter extends ExpandableRecyclerViewAdapter<CategoryAdapter.GroupHolder, CategoryAdapter.ChildHolder> {

    /**
     * Needed for getSupportFragmentManager each time open pushes a screen.
     */
    public FragmentActivity activity;

    public CategoryAdapter(List<CategoryNode> groups, FragmentActivity activity) {
        super(groups);
        this.activity = activity;
    }

    // Called when a group closes; the rows are rebound so every group shows its current state.
    public void collaps() {
        notifyDataSetChanged();
    }

    @Override
    public boolean onGroupClick(int flatPosition) {
        // The first element of place(flatPosition) is used as the index into the base adapter's
        // groups.
        CategoryNode group = (CategoryNode) groups.get(place(flatPosition)[0]);
        if (group.getItemCount() == 0) {
            open(group.node);
            // Returning false reports the group as not expanded, so an empty group only navigates.
            return false;
        }
        // Groups that have rows are toggled by the base adapter.
        return super.onGroupClick(flatPosition);
    }

    @Override
    public GroupHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Groups and rows share the item_simple_text layout and differ only by the spaces added to
        // a row's title when it is bound.
        return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_text, parent, false));
    }

    @Override
    public ChildHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_text, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupHolder holder, int flatPosition, ExpandableGroup group) {
        holder.title.TV_title.setText(group.getTitle());
    }

    @Override
    public void onBindChildViewHolder(ChildHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        MenuNode node = ((CategoryNode) group).getItems().get(childIndex);
        // Three leading spaces indent a row under its group, since both use the same layout.
        holder.title.TV_title.setText("   " + node.getTitle());
        // The listener is set on every bind, so a recycled row always opens the node it currently
        // shows.
        holder.itemView.setOnClickListener(v -> open(node));
    }

    /**
     * Children are checked before the link type. Example: a node with two sub-nodes goes to
     * CategoryDetailFragment even if its type is ProductListPage. FlexiPage sends its internal id
     * as "id" to HomeFragment, ProductListPage sends that id plus the node JSON, and ExternalLink
     * sends "url". Any other type leaves fragment null, and the tap does nothing.
     */
    public void open(MenuNode node) {
        Bundle bundle = new Bundle();
        Fragment fragment = null;
        if (node.getNodes() != null && node.getNodes().size() > 0) {
            // The whole node, children included, goes as JSON under "item".
            bundle.putString("item", new Gson().toJson(node));
            fragment = new CategoryDetailFragment();
        } else if (node.getLinkData().getType().equals(ContentType.FlexiPage.toString())) {
            bundle.putString("id", node.getLinkData().getInternalUrlData());
            fragment = new HomeFragment();
        } else if (node.getLinkData().getType().equals(ContentType.ProductListPage.toString())) {
            bundle.putString("id", node.getLinkData().getInternalUrlData());
            bundle.putString("item", new Gson().toJson(node));
            fragment = new ProductListFragment();
        } else if (node.getLinkData().getType().equals(ContentType.ExternalLink.toString())) {
            bundle.putString("url", node.getLinkData().getExternalUrl());
            fragment = new ExternalLinkFragment();
        }
        if (fragment != null)
            new FragmentLoader(activity, activity.getSupportFragmentManager()).loadFragment(fragment, true, bundle);
    }

    /**
     * Both holders wrap the inflated view in a TitleHolder, and binding sets its TV_title.
     */
    public static class GroupHolder extends GroupViewHolder {
        public TitleHolder title;

        public GroupHolder(View itemView) {
            super(itemView);
            title = new TitleHolder(itemView);
        }
    }

    public static class ChildHolder extends ChildViewHolder {
        public TitleHolder title;

        public ChildHolder(View itemView) {
            super(itemView);
            title = new TitleHolder(itemView);
        }
    }
}
