/*
 * Binds one order line into a code-and-total row: product title and id, the first sub-line's unit
 * price and quantity, and, when the line has extended texts, a rounded discount percentage
 * followed by the first text's title. All binding runs inside one try block whose catch is empty,
 * so any exception stops binding silently and leaves the fields set before it in place.
 */
package app.ui.holder;

import app.order.line.OrderLineDetail;

import ui.home.HomeItem;

import app.viewholders.CodeTotalHolder;

import app.util.NumberFormatter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class OrderSummaryBinder implements HomeItem {
    public CodeTotalHolder holder;
    public OrderLineDetail item;

    @Override
    public Object getItem() {
        return item;
    }

    @Override
    public int getTypeId() {
        return 25;
    }


    public OrderSummaryBinder() {
    }
    public void setOrderId(String id) {
    }

    public void setOdd(boolean isOdd) {
    }

    public void setItemClickListener(OnItemClickListener listener) {
    }


    public void setItems(OrderLineDetail item) {
        this.item = item;
    }

    @Override
    public void setup(RecyclerView.ViewHolder viewHolder) {
        holder = (CodeTotalHolder) viewHolder;
        if (holder != null) {
            bind();
        }
    }

    public interface OnItemClickListener {

    }


    public final void bind() {

        try {
            holder.TV_title.setText(NumberFormatter.numberEn2Fa(item.getProductTitle()));
            holder.TV_code.setText(item.getProductId());

            holder.TV_value.setTextColor(holder.TV_title.getContext().getResources().getColor(R.color.green_ligth));
            // If getSubLines is empty, get(0) throws here after title and code are already set.
            // intValue drops any fraction and Math.abs shows a negative price as positive, so
            // -1500.75 becomes 1500 before price formatting.
            String priceStr = String.valueOf(NumberFormatter.convertToPriceFormat(Math.abs(
                    item.getSubLines().get(0).getSalesLine().getPrice().intValue()
            )));
            holder.TV_value.setText(holder.TV_title.getContext().getString(R.string.total_price) + " "
                    + NumberFormatter.numberEn2Fa(priceStr));
            holder.TV_value.append(" " + holder.TV_title.getContext().getString(R.string.rial));
            // The label and the current quantity are joined with no space, then the whole string
            // goes through numberEn2Fa.
            holder.TV_total.setText(NumberFormatter.numberEn2Fa(holder.TV_title.getContext().getString(R.string.total
            ) + item.getSubLines().get(0).getQuantity().getCurrent()));


            if (item.getExtendedTexts() == null || item.getExtendedTexts().size() == 0) {
                holder.TV_date.setVisibility(View.GONE);
            } else {
                holder.TV_date.setVisibility(View.VISIBLE);
                // Math.round rounds half up, so 12.5 shows as 13; the percentage comes from the
                // first sub-line, while the title comes from the first extended text.
                long roundedDiscountPercentage = Math.round(item.getSubLines().get(0)
                        .getSalesLine().getDiscountPercentage().doubleValue());
                holder.TV_date.setText("%" + NumberFormatter.numberEn2Fa(roundedDiscountPercentage + " "
                        + item.getExtendedTexts().get(0).getTitle()));
            }
        } catch (Exception e) {}
    }




}
