// Stand-in for thoughtbot's group-row view holder: a click on the row opens or closes its group.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;

public abstract class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener == null) return;
        // Expands on true; thoughtbot's holder collapses on true, since its adapter returns the
        // state from before the toggle.
        if (listener.onGroupClick(getAdapterPosition())) expand();
        else collapse();
    }

    /** Hooks for the row's own look (an arrow, say) when its group opens or closes. */
    public void expand() {
    }

    public void collapse() {
    }
}
