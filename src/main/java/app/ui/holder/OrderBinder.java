/*
 * Binds an order summary row: bind fills price, date, line count, id and status text, colors the
 * status by its status code, and makes only the details view, not the whole row, report clicks
 * with the OrderSummary.
 */
package app.ui.holder;

import app.model2.OrderSummary;

import ui.home.HomeItem;

import app.util.NumberFormatter;

import app.viewholders.OrderSummaryHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class OrderBinder implements HomeItem {
    public OrderSummaryHolder holder;
    public OrderSummary item;
    public OnDetailsClickListener listener;

    public OrderBinder() {
    }


    public void setItemClickListener(OnDetailsClickListener listener) {
        this.listener = listener;
    }

    public void setOdd(boolean isOdd) {
    }

    public void setItems(OrderSummary item) {
        this.item = item;
    }

    @Override
    public void setup(RecyclerView.ViewHolder viewHolder) {
        holder = (OrderSummaryHolder) viewHolder;
        if (holder != null) {
            bind();
        }
    }


    @Override
    public Object getItem() {
        return item;
    }

    @Override
    public int getTypeId() {
        return 23;
    }


    public interface OnDetailsClickListener {
        void onClick(OrderSummary ver, View v);
    }


    public final void bind() {

        // The price reads as the total with converted digits, followed by a space and the rial
        // label.
        holder.TV_price.setText(NumberFormatter.numberEn2Fa(item.getTotalAmount()));
        holder.TV_price.append(" " + holder.TV_date.getContext().getResources().getString(R.string.rial));
        holder.TV_date.setText(NumberFormatter.numberEn2Fa(item.getDocumentDate()));
        holder.TV_num.setText(NumberFormatter.numberEn2Fa(item.getOrderLinesCount()));
        // The order id is set without numberEn2Fa, unlike the other fields, so its digits stay as
        // returned.
        holder.TV_orderId.setText(item.getOrderId());
        holder.TV_status.setText(NumberFormatter.numberEn2Fa(item.getOrderStatusTitle()));

        // Clicks are taken only on the details view; the listener is read at click time.
        holder.TV_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item, v);
                }
            }
        });
        // A status outside these four cases leaves the text color as it was; a null status makes
        // this String switch throw NullPointerException.
        switch (item.getOrderStatus()) {
            case "pending" :
                holder.TV_status.setTextColor(holder.TV_date.getResources().getColor(R.color.yellow));
                break;
            case "delivered":
                holder.TV_status.setTextColor(holder.TV_date.getResources().getColor(R.color.green_ligth));
                break;
            case "deliveredtodistributer":
                holder.TV_status.setTextColor(holder.TV_date.getResources().getColor(R.color.orange));
                break;
            case "canceled":
                holder.TV_status.setTextColor(holder.TV_date.getResources().getColor(R.color.red));
                break;
        }
    }


}
