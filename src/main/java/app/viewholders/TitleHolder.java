/*
 * Keeps the one title text view of a row, resolved by id when the holder is created.
 */
package app.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class TitleHolder extends RecyclerView.ViewHolder
{

    public TextView TV_title;

    public TitleHolder(View itemView)
    {
        super(itemView);

        TV_title = itemView.findViewById(R.id.TV_title);
    }
}
