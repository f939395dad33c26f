/*
 * Fills an order-details view from a sales order and, optionally, its order lines. setItems and
 * setLinesModel store the data, and setup casts the view holder and calls bind. bind writes dates,
 * payment info, receiver, prices, address and any voucher into the holder's text views, then
 * colors the status by order state. All of bind runs inside one try block whose catch does
 * nothing, so a failure at any step leaves that view and every later one unset.
 */
package app.ui.holder;

import app.order.line.SalesOrder;

import ui.home.HomeItem;

import app.viewholders.OrderDetailsHolder;

import app.order.line.OrderDetails;

import app.util.NumberFormatter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class OrderDetailHolder implements HomeItem {
    public SalesOrder item;
    public OrderDetailsHolder holder;
    public OrderDetails lines = null;

    @Override
    public Object getItem() {
        return item;
    }

    @Override
    public int getTypeId() {
        return 24;
    }

    @Override
    public void setup(RecyclerView.ViewHolder holder) {
        this.holder = (OrderDetailsHolder) holder;
        if(this.holder!=null){
            bind();
        }
    }

    public final void bind() {
        try {
            // Each displayed string, dates and names included, is passed through
            // NumberFormatter.numberEn2Fa before it reaches its view.
            holder.TV_submit_date.setText(NumberFormatter.numberEn2Fa(item.getOrderDate()));
            holder.TV_status.setText(item.getPaymentStatus());
            holder.TV_payment_type.setText(NumberFormatter.numberEn2Fa(item.getPaymentMethod()));
            if (item.getShippingAddress() != null)
                holder.TV_reciever.setText(NumberFormatter.numberEn2Fa(item.getShippingAddress().getName()));
            // Prices are formatted with convertToPriceFormat and then numberEn2Fa. The
            // R.string.rial text is appended afterwards with a leading space, so it is added
            // outside that conversion.
            holder.TV_total_price.setText(NumberFormatter.numberEn2Fa(String.valueOf(NumberFormatter.convertToPriceFormat(item.getTotalPriceExcludingDiscount()))));
            holder.TV_pay_price.setText(NumberFormatter.numberEn2Fa(String.valueOf(NumberFormatter.convertToPriceFormat(item.getTotalPrice()))));
            holder.TV_total_price.append(" " + holder.layout_main.getContext().getResources().getString(R.string.rial));
            holder.TV_pay_price.append(" " + holder.layout_main.getContext().getResources().getString(R.string.rial));
            // The address reads state, city, then both address lines, with the first three parts
            // joined by " _ " and underscores stripped from the second address line only. For
            // example, state A, city B, address C and address2 D_1 give "A _ B _ C D1". Receiver
            // and address stay untouched when there is no shipping address.
            if (item.getShippingAddress() != null)
                holder.TV_address.setText(NumberFormatter.numberEn2Fa(item.getShippingAddress().getStateName() + " _ " + item.getShippingAddress().getCity() + " _ " + String.valueOf(item.getShippingAddress().getAddress() + " " + item.getShippingAddress().getAddress2().replace("_", ""))));

            // The voucher views appear only when lines were given and carry a promotion line.
            // Otherwise both are hidden, so a reused view does not keep an earlier order's
            // voucher.
            if (lines != null && lines.getPromotionLine() != null) {
                holder.TV_voucher_type.setVisibility(View.VISIBLE);
                holder.TV_voucher_value.setVisibility(View.VISIBLE);
                holder.TV_voucher_value.setText(NumberFormatter.numberEn2Fa(NumberFormatter.convertToPriceFormat(lines.getPromotionLine().getPrice())));
                holder.TV_voucher_type.setText(lines.getPromotionLine().getTitle());
            } else {
                holder.TV_voucher_type.setVisibility(View.GONE);
                holder.TV_voucher_value.setVisibility(View.GONE);
            }

            // The status text comes from the payment status, while its color follows the order
            // status. A status outside these four cases leaves the text color as it was.
            switch (item.getOrderStatus()) {
                case "pending":
                    holder.TV_status.setTextColor(holder.TV_status.getResources().getColor(R.color.yellow));
                    break;
                case "canceled":
                    holder.TV_status.setTextColor(holder.TV_status.getResources().getColor(R.color.red));
                    break;
                case "deliveredtodistributer":
                    holder.TV_status.setTextColor(holder.TV_status.getResources().getColor(R.color.orange));
                    break;
                case "delivered":
                    holder.TV_status.setTextColor(holder.TV_status.getResources().getColor(R.color.green_ligth));
                    break;
            }

        }catch (Exception ex){

        }
    }

    public void setItems(SalesOrder item) {
        this.item = item;
    }

    public void setLinesModel(OrderDetails lines) {
        this.lines = lines;
    }

    public void setItemClickListener(OrderLinesClickListener listener) {

    }

    public void setOdd(boolean isOdd) {
    }

    public interface OrderLinesClickListener {

    }
}
