/*
 * Finds the icon, title and subtitle views once per row. FI_icon is a TextView, so the icon is set
 * as text.
 */
package app.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

/**
 * Info menu row: a font icon with a title and a subtitle.
 */
public class IconTextHolder extends RecyclerView.ViewHolder
{

    public TextView FI_icon,TV_title,TV_subtitle;

    public IconTextHolder(View itemView)
    {
        super(itemView);

        FI_icon = itemView.findViewById(R.id.FI_icon);
        TV_title = itemView.findViewById(R.id.TV_title);
        TV_subtitle = itemView.findViewById(R.id.TV_subtitle);
    }
}
