/*
 * Holds a selectable row with a title and a price. The field named checkbox is a RadioButton, so
 * it is read and set through the RadioButton API.
 */
package app.viewholders;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class RadioPriceHolder extends RecyclerView.ViewHolder
{

    public RadioButton checkbox;
    public TextView TV_title;
    public TextView TV_price;

    public RadioPriceHolder(View itemView)
    {
        super(itemView);
        checkbox = itemView.findViewById(R.id.checkbox);
        TV_title = itemView.findViewById(R.id.TV_title);
        TV_price = itemView.findViewById(R.id.TV_price);
    }
}
