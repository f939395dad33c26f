/*
 * setItems then setup fills the row title from getName() and makes the whole row report clicks,
 * with the state code, to the NameClickListener. setup casts the holder to TitleHolder and binds
 * only when it is non-null.
 */
package app.ui.holder;

import ui.home.HomeItem;

import app.viewholders.TitleHolder;

import app.model2.StateCode;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a StateCode name into a TitleHolder row.
 */
public class NameBinder implements HomeItem {
    public StateCode item;
    public NameClickListener listener;
    public TitleHolder holder;

    public NameBinder() {
    }

    public void setItems(StateCode item) {
        this.item = item;
    }

    @Override
    public int getTypeId() {
        // Type id the adapter uses to pick the TitleHolder layout for this row.
        return 20;
    }

    @Override
    public void setup(RecyclerView.ViewHolder holder) {
        this.holder = (TitleHolder) holder;
        if (holder != null) {
            bindViews();
        }
    }

    public void setItemClickListener(NameClickListener clickListener) {
        this.listener = clickListener;
    }

    public final void bindViews() {

        holder.TV_title.setText(item.getName());


        // The listener is read at click time, so it may be set before or after binding.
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

    public interface NameClickListener {
        void onClick(StateCode stateCode, View view);
    }
}
