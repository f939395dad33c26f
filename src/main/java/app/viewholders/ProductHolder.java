/*
 * Binds nothing itself. The constructor looks up the card's views once, so the adapter can fill
 * the title, both prices, the discount, the cover and the out-of-stock text for each product
 * without calling findViewById again.
 */
package app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

/**
 * Related-product card on the product page: cover, title, prices, discount and the out-of-stock
 * text.
 */
public class ProductHolder extends RecyclerView.ViewHolder
{

    public TextView TV_title,TV_price,TV_old_price,TV_noitem,TV_discount;
    public ImageView IV_Cover;

    public ProductHolder(View itemView)
    {
        super(itemView);

        TV_title = itemView.findViewById(R.id.TV_title);
        TV_price = itemView.findViewById(R.id.TV_price);
        TV_old_price = itemView.findViewById(R.id.TV_old_price);
        IV_Cover = itemView.findViewById(R.id.IV_Cover);
        TV_noitem = itemView.findViewById(R.id.TV_noitem);
        TV_discount = itemView.findViewById(R.id.TV_discount);
    }
}
