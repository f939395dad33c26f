/*
 * Binds a SortOption to a TitleHolder row: it shows the title, orange when selected and dark green
 * otherwise, and reports row taps to TitleClickListener. Selection is read only at bind time, so
 * the color changes only when the row is bound again.
 */
package app.ui.holder;

import app.model.SortOption;
import app.viewholders.TitleHolder;

import ui.home.HomeItem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

/**
 holder that shows a selectable title item
 *
 */
public class SelectableTitleHolder implements HomeItem {

    public TitleHolder holder;
    public TitleClickListener listener;
    public SortOption item;


    @Override
    public void setup(RecyclerView.ViewHolder holder) {
        this.holder = (TitleHolder) holder;
        if (this.holder != null) {
            bindViews();
        }
    }

    public final void bindViews() {
        holder.TV_title.setText(item.getTitle());
        // A color is set on every bind, so a recycled row does not keep the previous option's
        // color.
        if (item.getIsSelected()) {
            holder.TV_title.setTextColor(holder.TV_title.getContext().getResources().getColor(R.color.orange));
        } else {
            holder.TV_title.setTextColor(holder.TV_title.getContext().getResources().getColor(R.color.green_dark));
        }
        holder.itemView.setOnClickListener(view -> {
            // The listener is read at tap time, and a null one drops the tap.
            if (listener != null) {
                listener.onClick(item, view);
            }
        });
    }

    public void setItemClickListener(TitleClickListener listener) {
        this.listener = listener;
    }

    public void setItems(SortOption item) {
        this.item = item;
    }

    @Override
    public int getTypeId() {
        return 18;
    }

    @Override
    public Object getItem() {
        return item;
    }

    public interface TitleClickListener {
        void onClick(SortOption option, View view);
    }
}
