/*
 * Holds one order summary row: status, order id, count, date, price, a details label and the root
 * linear layout. All are found by id once, when the holder is built.
 */
package app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class OrderSummaryHolder extends RecyclerView.ViewHolder
{

    public TextView TV_status;
    public TextView TV_orderId;
    public TextView TV_num;
    public TextView TV_date;
    public TextView TV_price;
    public TextView TV_details;

    public LinearLayout layout_main;

    public OrderSummaryHolder(View itemView) {
        super(itemView);

        TV_status = itemView.findViewById(R.id.TV_status);
        // The details label is a TextView; any tap behaviour on it comes from the code that binds
        // this holder.
        TV_details = itemView.findViewById(R.id.TV_details);
        TV_price = itemView.findViewById(R.id.TV_price);
        TV_num = itemView.findViewById(R.id.TV_num);
        TV_date = itemView.findViewById(R.id.TV_date);
        TV_orderId = itemView.findViewById(R.id.TV_orderId);

        layout_main = itemView.findViewById(R.id.layout_main);

    }
}
