/*
 * Binds a discount product card (title, current and old price, TV_noitem label, discount text,
 * offer icon and cover) and sizes it from the screen width at construction. One size is applied to
 * both the top layout and the cover. The TV_noitem label gets its own params of the same size,
 * centred vertically. Display metrics fall back to the context's resources, so this holder does
 * not require an Activity context.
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

public class DiscountProductHolder extends RecyclerView.ViewHolder
{

    public TextView TV_title,TV_price,TV_old_price,TV_noitem,TV_discount;
    public ImageView IV_Cover;
    public RelativeLayout top_layout;
    public TextView fontIcon_Offer;


    public DiscountProductHolder(View itemView)
    {
        super(itemView);

        TV_title = itemView.findViewById(R.id.TV_title);
        top_layout = itemView.findViewById(R.id.top_layout);
        TV_price = itemView.findViewById(R.id.TV_price);
        TV_old_price = itemView.findViewById(R.id.TV_old_price);
        IV_Cover = itemView.findViewById(R.id.IV_Cover);
        TV_noitem = itemView.findViewById(R.id.TV_noitem);
        TV_discount = itemView.findViewById(R.id.TV_discount);
        fontIcon_Offer = itemView.findViewById(R.id.fontIcon_Offer);

        // Cover is half the screen width plus 20px, with a 4:5 aspect ratio
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Metrics come from the Activity window when available, otherwise from the context's
        // resources.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        if (top_layout.getContext() instanceof Activity)
            ((Activity) top_layout.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        else
            displaymetrics.setTo(top_layout.getContext().getResources().getDisplayMetrics());
        // Example: widthPixels 1080 gives width 1080/2+20 = 560 and height 560*5/4 = 700; both the
        // top layout and the cover share this object.
        params.width = displaymetrics.widthPixels/2+20;
        params.height = (params.width * 5)/4;
        top_layout.setLayoutParams(params);
        IV_Cover.setLayoutParams(params);

        // A separate params object is needed because the addRule below would otherwise also apply
        // to the top layout and cover, which share the first one.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params2.width = displaymetrics.widthPixels/2+20;
        params2.height = (params2.width * 5)/4;
        params2.addRule(RelativeLayout.CENTER_VERTICAL);
        TV_noitem.setLayoutParams(params2);
    }
}
