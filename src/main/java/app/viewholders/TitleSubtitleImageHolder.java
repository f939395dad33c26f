/*
 * Binds a title, a subtitle and an image, and at construction resizes the whole item to a square
 * based on the screen width. It reads display metrics through an Activity cast, so the view must
 * be inflated with an Activity context.
 */
package app.viewholders;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class TitleSubtitleImageHolder extends RecyclerView.ViewHolder
{

    public TextView TV_title;
    public TextView TV_subtitle;
    public ImageView imageView;
    public RelativeLayout mainLayout;


    public TitleSubtitleImageHolder(View itemView)
    {
        super(itemView);

        TV_title = itemView.findViewById(R.id.TV_title);
        TV_subtitle = itemView.findViewById(R.id.TV_subtitle);
        imageView = itemView.findViewById(R.id.imageView);

        // Square item, three eighths of the screen width
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) itemView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Example: widthPixels 1080 gives 1080*3/8 = 405, so the item is 405 by 405 pixels.
        params.width = displaymetrics.widthPixels*3/8;
        params.height = params.width ;
        // Margins are in pixels: 10 on the left and right and 2 on the top and bottom.
        params.setMargins(10,2,10,2);
        // This replaces any layout params the item view had, so sizes from the layout file no
        // longer apply.
        itemView.setLayoutParams(params);

    }
}
