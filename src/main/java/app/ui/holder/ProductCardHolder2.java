/*
 * Binds a ListItem to a DiscountProductHolder card with title, price, struck-through list price,
 * discount badge, offer icon, unavailable label and a cover image. The cover is loaded with Glide
 * at a size derived from the screen width. Taps on the top layout go to ProductClickListener with
 * the ListItem. Every value comes from product.getProductModel().getProduct(), so setItems must be
 * called before setup.
 */
package app.ui.holder;

import app.catalog.ListItem;
import app.viewholders.DiscountProductHolder;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import app.util.NumberFormatter;

import ui.home.HomeItem;

import android.app.Activity;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

/**
 holder for show the Product items details
 *
 */
public class ProductCardHolder2 implements HomeItem {

    public DiscountProductHolder holder;
    public ProductClickListener listener;
    public ListItem product;
    /**
     * Set through setContext. It only chooses between the two Glide branches, and both load
     * through the item view's context.
     */
    public Fragment fragment = null;


    @Override
    public void setup(RecyclerView.ViewHolder holder) {
        this.holder = (DiscountProductHolder) holder;
        if (this.holder != null) {
            bindViews();
        }
    }

    public final void bindViews() {
        // The listener is read at tap time, and a null one drops the tap.
        holder.top_layout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(product, view);
            }
        });

        // The offer icon shows when the product has at least one tag.
        if (product.getProductModel().getProduct().getProductTags() != null && product.getProductModel().getProduct().getProductTags().size() > 0) {
            holder.fontIcon_Offer.setVisibility(View.VISIBLE);
        }
        // A recycled card may still show the icon of the product bound to it before.
        else holder.fontIcon_Offer.setVisibility(View.GONE);
        // Rounded (listPrice - price) / listPrice * 100. Example: list 200000 and price 150000
        // give 25. It is computed before the check below and only shown when that check passes.
        int discountPrecentage = (int) Math.round(((product.getProductModel().getProduct().getListPrice().doubleValue() - product.getProductModel().getProduct().getPrice()) / product.getProductModel().getProduct().getListPrice().doubleValue()) * 100);
        // A discount needs a non-zero list price whose int part is above the price. Example: list
        // 200000.9 with price 200000 fails, because intValue truncates the list price to 200000.
        boolean isHaveDiscount = String.valueOf(product.getProductModel().getProduct().getListPrice().doubleValue()).length() > 0 && product.getProductModel().getProduct().getPrice() != product.getProductModel().getProduct().getListPrice().intValue() && product.getProductModel().getProduct().getListPrice().doubleValue() != 0 && product.getProductModel().getProduct().getListPrice().intValue() > product.getProductModel().getProduct().getPrice();

        if (!isHaveDiscount) {
            holder.TV_old_price.setVisibility(View.GONE);
            holder.TV_discount.setVisibility(View.GONE);
        } else {
            // Badge text is "-", then the percentage through numberEn2Fa, then "%".
            holder.TV_discount.setText("-");
            holder.TV_discount.append(NumberFormatter.numberEn2Fa(String.valueOf(discountPrecentage)));
            holder.TV_discount.append("%");
            holder.TV_old_price.setVisibility(View.VISIBLE);
            holder.TV_discount.setVisibility(View.VISIBLE);
        }
        holder.TV_title.setText(product.getProductModel().getProduct().getTitle());
        holder.TV_price.setText(NumberFormatter.numberEn2Fa(NumberFormatter.convertToPriceFormat(product.getProductModel().getProduct().getPrice())));
        // The same fixed suffix goes after both prices once they are formatted.
        holder.TV_price.append(" ریال ");
        holder.TV_old_price.setText(NumberFormatter.numberEn2Fa(NumberFormatter.convertToPriceFormat(product.getProductModel().getProduct().getListPrice())));
        // OR keeps the view's other paint flags while adding strike-through.
        holder.TV_old_price.setPaintFlags(holder.TV_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.TV_old_price.append(" ریال ");
        // Products that are not orderable show the unavailable label.
        if (!product.getProductModel().getProduct().getIsOrderable()) {
            holder.TV_noitem.setVisibility(View.VISIBLE);
        } else {
            holder.TV_noitem.setVisibility(View.GONE);
        }

        // Only the width and height of these params are used, as Glide's override size. They are
        // not applied to any view.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Metrics come from the Activity window when available, otherwise from the context's
        // resources.
        DisplayMetrics metrics = new DisplayMetrics();
        if (holder.itemView.getContext() instanceof Activity) {
            ((Activity) holder.itemView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        } else {
            metrics.setTo(holder.itemView.getContext().getResources().getDisplayMetrics());
        }

        // Card width is half the screen width in pixels plus 40, and height is width * 5 / 4.
        // Example: 1080px gives 580 x 725.
        params.width = metrics.widthPixels / 2 + 40;
        params.height = params.width * 5 / 4;

        // Both branches load the first image's medium path appended to a fixed base URL. They skip
        // the memory cache, keep the decoded resource on disk, center-crop to the override size
        // and show the product placeholder while loading and on error.
        RequestOptions requestOptions = new RequestOptions();
        // An empty image list throws from get(0). The exception is caught and logged, and no load
        // starts.
        try {
            if (fragment != null) {
                Glide.with(holder.itemView.getContext())
                        .setDefaultRequestOptions(
                                requestOptions
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .skipMemoryCache(true)
                                        .override(params.width, params.height)
                                        .placeholder(R.drawable.placeholder_product)
                                        .error(R.drawable.placeholder_product)
                                        .centerCrop())
                        .asBitmap()
                        .load("https://www.shop.example/" + product.getProductModel().getProduct().getImages().get(0).getMediumImagePath())
                        .into(holder.IV_Cover)
                ;

            } else {
                Glide.with(holder.itemView.getContext())
                        .setDefaultRequestOptions(
                                requestOptions
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .skipMemoryCache(true)
                                        .override(params.width, params.height)
                                        .placeholder(R.drawable.placeholder_product)
                                        .error(R.drawable.placeholder_product)
                                        .centerCrop())
                        .asBitmap()
                        .load("https://www.shop.example/" + product.getProductModel().getProduct().getImages().get(0).getMediumImagePath())
                        .into(holder.IV_Cover);
            }
        } catch (Exception e) {
            Log.w("glide ", e.getMessage());
        }
    }

    /**
     * Only stores the fragment, which decides which Glide branch runs.
     */
    public void setContext(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setItemClickListener(ProductClickListener listener) {
        this.listener = listener;
    }

    public void setItems(ListItem item) {
        this.product = item;
    }

    @Override
    public int getTypeId() {
        return 7;
    }

    @Override
    public Object getItem() {
        return product;
    }

    public interface ProductClickListener {
        void onClick(ListItem option, View view);
    }
}
