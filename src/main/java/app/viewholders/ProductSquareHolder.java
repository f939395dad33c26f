/*
 * Binds a product card (title, current and old price, TV_noitem label, discount text and cover)
 * and sizes the top layout and cover from the screen width at construction. It casts the item
 * view's context to Activity to read display metrics. The view must be inflated with an Activity
 * context, or the cast throws ClassCastException.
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

public class ProductSquareHolder extends RecyclerView.ViewHolder {

    public TextView TV_title,TV_price,TV_old_price,TV_noitem,TV_discount;
    public ImageView IV_Cover;

    public RelativeLayout top_layout;

    public ProductSquareHolder(View itemView) {
        super(itemView);

        TV_title = itemView.findViewById(R.id.TV_title);
        top_layout = itemView.findViewById(R.id.top_layout);
        TV_price = itemView.findViewById(R.id.TV_price);
        TV_old_price = itemView.findViewById(R.id.TV_old_price);
        IV_Cover = itemView.findViewById(R.id.IV_Cover);
        TV_noitem = itemView.findViewById(R.id.TV_noitem);
        TV_discount = itemView.findViewById(R.id.TV_discount);

        // Cover is two fifths of the screen width, with a 4:5 aspect ratio
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) itemView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Example: widthPixels 1080 gives 1080*2/5 = 432 wide and 432*5/4 = 540 high; the top
        // layout and the cover share this one params object.
        params.width = displaymetrics.widthPixels*2/5;
        params.height = (params.width * 5)/4;
        top_layout.setLayoutParams(params);
        IV_Cover.setLayoutParams(params);

        // Separate params that fill the parent in both directions, so the TV_noitem label spans
        // the whole card area.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        TV_noitem.setLayoutParams(params2);
    }
}
