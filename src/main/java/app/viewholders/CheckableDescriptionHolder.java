/*
 * Holds a row's title text, check box and editable description field. They are resolved by id once
 * per inflated view, so an adapter can write to them and read them back each time the row is
 * reused.
 */
package app.viewholders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class CheckableDescriptionHolder extends RecyclerView.ViewHolder
{

    public TextView TV_title;
    public CheckBox checkBox;
    public EditText ET_description;

    public CheckableDescriptionHolder(View itemView)
    {
        super(itemView);
        TV_title = itemView.findViewById(R.id.tv_title);
        ET_description = itemView.findViewById(R.id.et_description);
        checkBox = itemView.findViewById(R.id.checkbox);
    }
}
