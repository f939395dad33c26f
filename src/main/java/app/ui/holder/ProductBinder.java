/*
 * Binds an InventoryItem into a ProductHolder card: the cover image tap goes to the listener, then
 * bindViews works out the discount badge, fills the title and both prices, marks products that
 * cannot be ordered and loads the first product image through Glide. product.getProduct(), its
 * list price and its image list must be non-null, and the image list needs at least one entry.
 * setItems must run before setup.
 */
package app.ui.holder;

import catalog.InventoryItem;

import com.bumptech.glide.Glide;

import ui.home.HomeItem;

import app.viewholders.ProductHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import app.util.NumberFormatter;

import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class ProductBinder implements HomeItem
{
    public InventoryItem product;
    public ProductClickListener listener;
    public ProductHolder holder;

    public ProductBinder()
    {
    }

    public void setItems(InventoryItem item)
    {
        this.product = item;
    }

    @Override
    public int getTypeId()
    {
        return 10;
    }

    @Override
    public void setup(RecyclerView.ViewHolder holder)
    {
        this.holder = (ProductHolder) holder;
        if (holder != null)
        {
            bindViews();
        }
    }

    public void setItemClickListener(ProductClickListener clickListener)
    {
        this.listener = clickListener;
    }

    public final void bindViews()
    {
        holder.IV_Cover.setOnClickListener(v ->
        {
            if (listener != null)
            {
                listener.onClick(product, v);
            }
        });

        // discount in percent, rounded to the nearest whole number
        int discountall = (int) Math.round((product.getProduct().getListPrice().doubleValue() - product.getProduct().getPrice()) / product.getProduct().getListPrice().doubleValue() * 100.0);
        // The badge and old price show only when the list price is non-zero and its int value
        // exceeds the price, so "-25%" appears for the example above while equal prices hide both
        // views.
        if (String.valueOf(product.getProduct().getListPrice().doubleValue()).length() > 0 && product.getProduct().getPrice() != product.getProduct().getListPrice().intValue() && product.getProduct().getListPrice().doubleValue() != 0.0 && product.getProduct().getListPrice().intValue() > product.getProduct().getPrice()) {// there is discount
            holder.TV_discount.setText("-");
            holder.TV_discount.append(NumberFormatter.numberEn2Fa((String.valueOf(discountall))));
            holder.TV_discount.append("%");
            holder.TV_discount.setVisibility(View.VISIBLE);
            holder.TV_old_price.setVisibility(View.VISIBLE);
        } else {// there isnt discount
            holder.TV_discount.setVisibility(View.GONE);
            holder.TV_old_price.setVisibility(View.GONE);
        }

        holder.TV_title.setText(product.getProduct().getTitle());
        holder.TV_price.setText(NumberFormatter.numberEn2Fa(String.valueOf(NumberFormatter.convertToPriceFormat(product.getProduct().getPrice()))));
        // The currency word is appended after the formatted price, with a space on each side.
        holder.TV_price.append(" " + "ریال" + " ");
        // The old price is always filled, even when the discount check above hid its view.
        holder.TV_old_price.setText(NumberFormatter.numberEn2Fa(String.valueOf(NumberFormatter.convertToPriceFormat(product.getProduct().getListPrice()))));
        holder.TV_old_price.append(" " + "ریال" + " ");
        // The strike-through flag is OR'ed into the current flags so other paint flags on the view
        // stay set.
        holder.TV_old_price.setPaintFlags(holder.TV_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);



        // TV_noitem is shown for products that cannot be ordered and hidden again for orderable
        // ones on recycled cards.
        if (!product.getProduct().getIsOrderable())
        {
            holder.TV_noitem.setVisibility(View.VISIBLE);
        } else
        {
            holder.TV_noitem.setVisibility(View.GONE);
        }


        // The image is cached on disk with every strategy, skips the memory cache, is decoded as a
        // bitmap and center-cropped, with the product placeholder shown while loading and on
        // error.
        Glide.with(holder.IV_Cover.getContext())
                .setDefaultRequestOptions((new RequestOptions()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                        .placeholder(R.drawable.placeholder_product)
                        .error(R.drawable.placeholder_product).centerCrop())
                .asBitmap()
                .load("https://www.shop.example/" + product.getProduct().getImages().get(0).getMediumImagePath())
                .into(holder.IV_Cover);
    }

    @Override
    public Object getItem()
    {
        return product;
    }

    public interface ProductClickListener
    {

        void onClick(InventoryItem productOption, View view);
    }
}
