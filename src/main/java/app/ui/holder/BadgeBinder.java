/*
 * Binds a FacetValue into a BadgeTitleHolder row: setItems stores the value, and setup casts and
 * keeps the holder, then calls bindViews to write the title and badge and wire the row click to
 * the listener. setItems must run before a non-null setup, because bindViews reads the item
 * without a null check.
 */
package app.ui.holder;

import ui.home.HomeItem;

import app.viewholders.BadgeTitleHolder;

import app.catalog.FacetValue;

import app.util.NumberFormatter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BadgeBinder implements HomeItem {
    public FacetValue item;
    public BadgeClickListener listener;
    public BadgeTitleHolder holder;

    public BadgeBinder() {
    }

    public void setItems(FacetValue item) {
        this.item = item;
    }

    @Override
    public int getTypeId() {
        // Type id the adapter uses to tell this row kind apart from the other HomeItem binders.
        return 8;
    }

    @Override
    public void setup(RecyclerView.ViewHolder holder) {
        this.holder = (BadgeTitleHolder) holder;
        if (holder != null) {
            bindViews();
        }
    }

    public void setItemClickListener(BadgeClickListener clickListener) {
        this.listener = clickListener;
    }

    public final void bindViews() {

        holder.TV_title.setText(item.getTitle());

        // INVISIBLE rather than GONE keeps the badge's space, so titles line up whether or not a
        // row has a badge.
        if (item.isHasBadge()) {
            holder.TV_badge.setVisibility(View.VISIBLE);
            // Price facets keep the badge visible but blank; other facets show the badge number
            // passed through numberEn2Fa.
            if (!item.isPrice()){
                holder.TV_badge.setText(NumberFormatter.numberEn2Fa(String.valueOf(item.getBadge())));
            }else{
                holder.TV_badge.setText("");
            }
        } else {
            holder.TV_badge.setVisibility(View.INVISIBLE);
        }


        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(item, v);
            }
        });


    }

    @Override
    public Object getItem() {
        return item;
    }

    public void setHasBadge(boolean hasBadge) {
    }

    public interface BadgeClickListener {
        void onClick(FacetValue facetValue, View view);
    }
}
