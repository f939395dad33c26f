/*
 * Keeps the check box and title of a selectable list row, found by id when the holder is created
 * so binding needs no further view lookups.
 */
package app.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class CheckableTitleHolder extends RecyclerView.ViewHolder
{

    public CheckBox checkbox;
    public TextView TV_title;

    public CheckableTitleHolder(View itemView) {
        super(itemView);

        checkbox = itemView.findViewById(R.id.checkbox);
        TV_title = itemView.findViewById(R.id.TV_title);
    }
}
