/*
 * Looks up the play button and the date and time texts once, when the row is created, so binding a
 * row only has to set their content and click handling.
 */
package app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

/**
 * Recorded voice request row: the play button with the request's date and time.
 */
public class AudioPlayerHolder extends RecyclerView.ViewHolder
{

    public ImageView img_play;
    public TextView txt_date,txt_time;

    public AudioPlayerHolder(View itemView)
    {
        super(itemView);

        img_play = itemView.findViewById(R.id.img_play);
        txt_date = itemView.findViewById(R.id.txt_date);
        txt_time = itemView.findViewById(R.id.txt_time);
    }
}
