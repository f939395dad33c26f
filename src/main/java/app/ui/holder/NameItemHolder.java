/*
 * Binds a StateRecord to a TitleHolder row: it shows the record's name and reports taps on the
 * whole row to a NameClickListener. setItems must run before the adapter calls setup, because
 * bindViews reads the name with no null check.
 */
package app.ui.holder;

import app.model2.StateRecord;
import app.viewholders.TitleHolder;

import ui.home.HomeItem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 holder that shows the name of an item
 *
 */
public class NameItemHolder implements HomeItem {

    public TitleHolder holder;
    public NameClickListener listener;
    public StateRecord item;


    @Override
    public void setup(RecyclerView.ViewHolder holder) {
        this.holder = (TitleHolder) holder;
        if (this.holder != null) {
            bindViews();
        }
    }

    public final void bindViews() {
        holder.TV_title.setText(item.getName());
        holder.itemView.setOnClickListener(view -> {
            // The listener is read at tap time, so one set after binding still gets the taps.
            if (listener != null) {
                listener.onClick(item, view);
            }
        });
    }

    public void setItemClickListener(NameClickListener listener) {
        this.listener = listener;
    }

    public void setItems(StateRecord item) {
        this.item = item;
    }

    @Override
    public int getTypeId() {
        return 19;
    }

    @Override
    public Object getItem() {
        return item;
    }

    public interface NameClickListener {
        void onClick(StateRecord option, View view);
    }
}
