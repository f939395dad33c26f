/*
 * Binds a MoreFrom to a SimpleTitleHolder row: it shows the title underlined and reports taps on
 * the whole row to UnderlinedClickListener with the MoreFrom. setItems must run before setup,
 * because bindViews reads the title with no null check.
 */
package app.ui.holder;

import app.viewholders.SimpleTitleHolder;

import catalog.MoreFrom;

import ui.home.HomeItem;

import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 holder that shows an underlined title item
 *
 */
public class UnderlinedTitleHolder implements HomeItem {

    public SimpleTitleHolder holder;
    public UnderlinedClickListener listener;
    public MoreFrom item;


    @Override
    public void setup(RecyclerView.ViewHolder holder) {
        this.holder = (SimpleTitleHolder) holder;
        if (this.holder != null) {
            bindViews();
        }
    }

    public final void bindViews() {
        holder.TV_title.setText(item.getTitle());
        holder.TV_title.setPaintFlags(holder.TV_title.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//add underline property to the text
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                // The listener is read at tap time, so a null listener drops the tap and a later
                // one still receives it.
                listener.onClick(item, view);
            }
        });
    }

    public void setItemClickListener(UnderlinedClickListener listener) {
        this.listener = listener;
    }

    public void setItems(MoreFrom item) {
        this.item = item;
    }

    @Override
    public int getTypeId() {
        return 9;
    }

    @Override
    public Object getItem() {
        return item;
    }

    public interface UnderlinedClickListener {
        void onClick(MoreFrom option, View view);
    }
}
