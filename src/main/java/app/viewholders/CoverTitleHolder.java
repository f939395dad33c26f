/*
 * Binds a title and a cover image, and at construction sizes both the row and its cover from the
 * screen width. The constructor casts the item view's context to Activity to read display metrics.
 * The view must therefore be inflated with an Activity context, or the cast throws
 * ClassCastException.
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

public class CoverTitleHolder extends RecyclerView.ViewHolder {

    public TextView TV_title;
    public ImageView IV_Cover;

    public CoverTitleHolder(View itemView) {
        super(itemView);
        TV_title = itemView.findViewById(R.id.TV_title);
        IV_Cover = itemView.findViewById(R.id.IV_Cover);

        // Two thirds of the screen width with a 2:1 aspect ratio
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) itemView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Integer math: a 1080px-wide screen gives width 720 and height 360. The one params object
        // is then set on both the row and the cover, so they get the same size.
        params.width = displaymetrics.widthPixels*2/3;
        params.height = (params.width)/2;
        itemView.setLayoutParams(params);
        IV_Cover.setLayoutParams(params);
    }
}
