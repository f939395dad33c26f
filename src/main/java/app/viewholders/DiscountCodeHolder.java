/*
 * Holds the views of one discount-code row: date and time labels, the code text, a copy control
 * and two containers. The containers are the main linear layout and a relative layout around the
 * discount.
 */
package app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class DiscountCodeHolder extends RecyclerView.ViewHolder
{

    public TextView txt_date;
    public TextView txt_time;
    /**
     * A plain TextView acts as the copy control; any click handling is attached by whatever code
     * binds this holder.
     */
    public TextView btn_copy;
    public TextView tv_discount_code;
    public LinearLayout mainLayout;
    public RelativeLayout discount_layout;


    public DiscountCodeHolder(View itemView) {
        super(itemView);
        txt_date = itemView.findViewById(R.id.txt_date);
        txt_time = itemView.findViewById(R.id.txt_time);
        btn_copy = itemView.findViewById(R.id.btn_copy);
        discount_layout = itemView.findViewById(R.id.discount_layout);
        mainLayout = itemView.findViewById(R.id.mainLayout);
        tv_discount_code = itemView.findViewById(R.id.tv_discount_code);
    }
}
