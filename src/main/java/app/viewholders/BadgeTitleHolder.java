/*
 * Caches the badge and title text views of one list row, looked up by id once so each later bind
 * only reads these fields.
 */
package app.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class BadgeTitleHolder extends RecyclerView.ViewHolder
{

    public TextView TV_badge;
    public TextView TV_title;
    public BadgeTitleHolder(View itemView) {
        super(itemView);
        TV_title = itemView.findViewById(R.id.TV_title);
        TV_badge = itemView.findViewById(R.id.TV_badge);
    }
}
