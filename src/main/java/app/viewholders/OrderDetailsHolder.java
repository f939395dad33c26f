/*
 * Holds the text views of an order detail row: status, voucher type and value, submit date, paid
 * and total price, receiver, payment type and address. It also holds the root linear layout. Each
 * view is resolved by id in the constructor for the adapter to fill.
 */
package app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class OrderDetailsHolder extends RecyclerView.ViewHolder {


    public TextView TV_status;
    public TextView TV_voucher_type;
    public TextView TV_voucher_value;
    public TextView TV_submit_date;
    public TextView TV_pay_price;
    public TextView TV_total_price,TV_date,TV_price,TV_num;
    public TextView TV_reciever;
    public TextView TV_payment_type;
    public TextView TV_address;


    /**
     * Root container of the row, looked up after the text views; it is null if the layout has no
     * view with this id.
     */
    public LinearLayout layout_main;



    public OrderDetailsHolder(View itemView) {
        super(itemView);

        // Each lookup searches the item view's hierarchy once, here, so binding a recycled row
        // costs only field reads.
        TV_status = itemView.findViewById(R.id.TV_status);
        TV_voucher_type = itemView.findViewById(R.id.TV_voucher_type);
        TV_voucher_value = itemView.findViewById(R.id.TV_voucher_value);
        TV_submit_date = itemView.findViewById(R.id.TV_submit_date);
        TV_pay_price = itemView.findViewById(R.id.TV_pay_price);
        TV_total_price = itemView.findViewById(R.id.TV_total_price);
        TV_reciever = itemView.findViewById(R.id.TV_reciever);
        TV_payment_type = itemView.findViewById(R.id.TV_payment_type);
        TV_address = itemView.findViewById(R.id.TV_address);

        layout_main = itemView.findViewById(R.id.layout_main);

    }
}
