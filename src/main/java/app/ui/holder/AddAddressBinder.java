/*
 * Represents a fixed "add new address" row that carries no data, so getItem returns null; setup
 * only forwards clicks on the whole row to onNewAddressAddClck with the clicked view.
 */
package app.ui.holder;

import ui.home.HomeItem;

import app.viewholders.RadioPriceHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AddAddressBinder implements HomeItem {
    public RadioPriceHolder holder;
    public OnAddClickListener listener;


    @Override
    public Object getItem() {
        return null;
    }

    @Override
    public int getTypeId() {
        return 30;
    }

    public AddAddressBinder() {
    }

    public void setItemClickListener(OnAddClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setup(RecyclerView.ViewHolder viewHolder) {
        holder = (RadioPriceHolder) viewHolder;
        // With no listener registered a click does nothing; the listener is read at click time, so
        // it can be set after setup.
        if (holder != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNewAddressAddClck(v);
                    }
                }
            });
        }
    }

    public interface OnAddClickListener {
        void onNewAddressAddClck(View view);
    }

}
