/*
 * Wraps a row that shows a date, title, code, value and total, plus its root linear layout. Each
 * field is public and found once by id, so the adapter sets text directly on it.
 */
package app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class CodeTotalHolder extends RecyclerView.ViewHolder
{

    public LinearLayout layout_main;
    public TextView TV_date;
    public TextView TV_title;
    public TextView TV_code;
    public TextView TV_value;
    public TextView TV_total;

    public CodeTotalHolder(View itemView)
    {
        super(itemView);

        TV_title = itemView.findViewById(R.id.TV_title);
        TV_code = itemView.findViewById(R.id.TV_code);
        TV_total = itemView.findViewById(R.id.TV_total);
        TV_value = itemView.findViewById(R.id.TV_value);
        TV_date = itemView.findViewById(R.id.TV_date);

        // Root container of the row; like the text views it is null if the inflated layout has no
        // view with this id.
        layout_main = itemView.findViewById(R.id.layout_main);
    }
}
