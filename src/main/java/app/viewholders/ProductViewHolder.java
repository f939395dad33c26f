/*
 * Holds the basket row's views, found once when the row is created. The adapter sets the texts and
 * attaches the plus, minus and remove handlers. The three font icons are TextViews, so their
 * glyphs are set as text. layout_offer is kept as a plain View, so without a cast only View
 * methods such as setVisibility apply to the whole offer block.
 */
package app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

/**
 * Basket line: image, title, variant, price, offer and quantity with its plus, minus and remove
 * buttons.
 */
public class ProductViewHolder extends RecyclerView.ViewHolder
{

    public ImageView imageView;
    public TextView TV_title,tv_price,tv_variant,tv_offer,tv_num_of_product;
    public TextView fonticon_plus,fonticon_mines,fontIcon_remove_item;
    public View layout_offer;

    public ProductViewHolder(View itemView)
    {
        super(itemView);

        imageView = itemView.findViewById(R.id.imageView);
        TV_title = itemView.findViewById(R.id.TV_title);
        tv_price = itemView.findViewById(R.id.tv_price);
        tv_variant = itemView.findViewById(R.id.tv_variant);
        tv_offer = itemView.findViewById(R.id.tv_offer);
        tv_num_of_product = itemView.findViewById(R.id.tv_num_of_product);
        fonticon_plus = itemView.findViewById(R.id.fonticon_plus);
        fonticon_mines = itemView.findViewById(R.id.fonticon_mines);
        fontIcon_remove_item = itemView.findViewById(R.id.fontIcon_remove_item);
        layout_offer = itemView.findViewById(R.id.layout_offer);
    }
}
