/*
 * Holds a title and value pair and their root linear layout, found by id once per inflated row.
 */
package app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class TitleValueHolder extends RecyclerView.ViewHolder
{

    public LinearLayout layout_main;
    public TextView TV_title;
    public TextView TV_value;

    public TitleValueHolder(View itemView)
    {
        super(itemView);
        TV_title = itemView.findViewById(R.id.TV_title);
        TV_value = itemView.findViewById(R.id.TV_value);
        layout_main = itemView.findViewById(R.id.layout_main);
    }
}
