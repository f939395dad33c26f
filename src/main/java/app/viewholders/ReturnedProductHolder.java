/*
 * Holds one returned-product row: document id, order id, returned count and date text views. It
 * also holds a relative layout for the returned product and the root linear layout, each looked up
 * once by id.
 */
package app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class ReturnedProductHolder extends RecyclerView.ViewHolder {

    public TextView TV_docId;
    public TextView TV_orderId;
    public TextView TV_date;
    public TextView TV_num_of_returned;
    public TextView TV_num;

    public LinearLayout layout_main;
    public RelativeLayout layout_return_product;


    public ReturnedProductHolder(View itemView) {
        super(itemView);

        TV_docId = itemView.findViewById(R.id.TV_docId);
            TV_orderId = itemView.findViewById(R.id.TV_orderId);
            TV_num_of_returned = itemView.findViewById(R.id.TV_num_of_returned);
            TV_date = itemView.findViewById(R.id.TV_date);
        // Relative layout inside the row; it is null if the inflated layout has no view with this
        // id.
        layout_return_product = itemView.findViewById(R.id.layout_return_product);

        layout_main = itemView.findViewById(R.id.layout_main);

    }
}
