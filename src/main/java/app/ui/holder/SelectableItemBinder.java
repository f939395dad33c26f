/*
 * Binds one payment method as a checkbox row: setup detaches the old checked-change listener and
 * copies the item's selected flag into the checkbox, then bind sets the name, green styling and a
 * fresh listener that reports the item, the button, the new state and the stored position. The
 * position comes only from setCurrentItemPostion, called by the owner; it is not read from the
 * holder.
 */
package app.ui.holder;

import app.checkout.model.PaymentMethod;

import ui.home.HomeItem;

import app.viewholders.RadioPriceHolder;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class SelectableItemBinder implements HomeItem {
    public PaymentMethod item;
    public RadioPriceHolder holder;
    public OnItemCheckedChangeListener checkedListener;
    public int position;

    /**
     * Static reader for the position field, used by the listener to report the position stored
     * when the click happens.
     */
    public static int positionOf(SelectableItemBinder binder){
        return binder.position;
    }
    public void setCurrentItemPostion(int position) {
        this.position=position;
    }

    @Override
    public Object getItem() {
        return item;
    }

    @Override
    public int getTypeId() {
        return 26;
    }

    public SelectableItemBinder() {
    }

    public void setItemCheckedChangeListener(OnItemCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public void setItems(PaymentMethod item) {
        this.item = item;
    }

    @Override
    public void setup(RecyclerView.ViewHolder viewHolder) {
        holder = (RadioPriceHolder) viewHolder;
        if (holder != null) {
            // Clearing the listener first means setChecked here and in bind does not fire a
            // listener left by a previous binding of this recycled holder, which would report a
            // change for another item.
            holder.checkbox.setOnCheckedChangeListener(null);
            if(item!=null) {
                holder.checkbox.setChecked(item.getIsSelected());
            }
            bind();
        }
    }

    /**
     * Nothing is bound when item is null, so the checkbox then keeps whatever state and text the
     * holder already had.
     */
    public final void bind() {
        if (item != null) {
            if (item.getIsSelected()) {
                holder.checkbox.setChecked(true);

            } else {
                holder.checkbox.setChecked(false);
            }
            holder.TV_title.setText(item.getName());
            holder.TV_price.setTextColor(holder.TV_price.getResources().getColor(R.color.green_dark));
            holder.TV_title.setTextColor(holder.TV_price.getResources().getColor(R.color.green_dark));
            holder.TV_price.setVisibility(View.GONE);
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (checkedListener != null) {
                        checkedListener.onItemClick(item, buttonView, isChecked, positionOf(SelectableItemBinder.this));
                    }
                }
            });
        }
    }

    public interface OnItemCheckedChangeListener {
        void onItemClick(PaymentMethod ver, View view, boolean checked, int position);
    }
}
