/*
 * Holds a title and three divider views on the left, right and bottom edges of an item. An adapter
 * can show or hide each edge separately, depending on where the cell sits.
 */
package app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class DividedImageHolder extends RecyclerView.ViewHolder
{

    public ImageView imageView;
    public TextView TV_title;
    public View divider_left,divider_right,divider_bottom;

    public DividedImageHolder(View itemView)
    {
        super(itemView);
        TV_title = itemView.findViewById(R.id.tv_title);
        divider_left = itemView.findViewById(R.id.divider_left);
        divider_right = itemView.findViewById(R.id.divider_right);
        divider_bottom = itemView.findViewById(R.id.divider_bottom);
    }
}
