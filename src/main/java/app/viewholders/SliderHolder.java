/*
 * Holds an image slider from the autoimageslider library and, at construction, sizes it from the
 * screen width. The Activity cast requires an Activity context.
 */
package app.viewholders;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;
import com.smarteist.autoimageslider.SliderView;

public class SliderHolder extends RecyclerView.ViewHolder {

    public SliderView sliderView;

    public SliderHolder(View itemView)
    {
        super(itemView);

        sliderView = itemView.findViewById(R.id.slider);

        // Full screen width with a 7:3 aspect ratio
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) itemView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        params.width = displaymetrics.widthPixels;
        // Example: widthPixels 1080 gives a height of 1080*3/7 = 3240/7, truncated to 462 by
        // integer division.
        params.height = (params.width * 3)/7;

        sliderView.setLayoutParams(params);
    }
}
