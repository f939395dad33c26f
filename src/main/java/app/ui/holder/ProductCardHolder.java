/*
 * Binds one product line to a square product card: title, price, struck-through list price,
 * discount badge, out-of-stock label and a cover image loaded with Glide. setItems and
 * setItemClickListener are called before setup, which casts the view holder and runs bind. Taps on
 * the cover pass the wrapped Product and the tapped view to the listener.
 */
package app.ui.holder;

import com.bumptech.glide.Glide;

import ui.home.HomeItem;

import app.viewholders.ProductSquareHolder;

import data.catalog.ProductLine2;

import catalog.Product;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import app.util.NumberFormatter;

import android.app.Activity;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class ProductCardHolder implements HomeItem {
    public ProductLine2 item;
    public ProductSquareHolder holder;
    public ProductCardClickListener listener;

    @Override
    public Object getItem() {
        return item;
    }

    @Override
    public int getTypeId() {
        return 1;
    }

    @Override
    public void setup(RecyclerView.ViewHolder holder) {
        this.holder  = (ProductSquareHolder) holder;
        if(this.holder!=null){
            bind();
        }
    }

    public final void bind() {
        holder.IV_Cover.setOnClickListener(view -> {
            // The listener is read at tap time, so it may be set after binding; with no listener a
            // tap does nothing.
            if(listener!=null){
                listener.onClick(item.getProduct(),view);
            }
        });
        // The discount percent is the drop from list price to price, rounded to a whole number. A
        // list price of 100000 and a price of 80000 give 20000 / 100000 * 100 = 20, shown as
        // "-20%". The percent is computed before the promotion check, and when the list price is
        // zero the result goes unused because promotion is then false.
        int percent = (int) Math.round((((item.getProduct().getListPrice().doubleValue() - item.getProduct().getPrice()) / item.getProduct().getListPrice().doubleValue()) * 100));
        // A promotion needs a nonzero list price whose integer part is above the price. Because
        // the comparisons use intValue, a list price of 1000.9 against a price of 1000 counts as
        // no promotion.
        boolean promotion = ((String.valueOf(item.getProduct().getListPrice().doubleValue()).length() > 0 && item.getProduct().getPrice() != item.getProduct().getListPrice().intValue() && item.getProduct().getListPrice().doubleValue() != 0 && item.getProduct().getListPrice().intValue() > item.getProduct().getPrice()));
        // Both branches set visibility explicitly, so a reused card never keeps an earlier
        // product's badge or old price.
        if(!promotion) {
            holder.TV_old_price.setVisibility(View.GONE);
            holder.TV_discount.setVisibility(View.GONE);
        }else{
            holder.TV_discount.setText("-");
            holder.TV_discount.append(NumberFormatter.numberEn2Fa(String.valueOf(percent)));
            holder.TV_discount.append("%");
            holder.TV_old_price.setVisibility(View.VISIBLE);
            holder.TV_discount.setVisibility(View.VISIBLE);
        }
        holder.TV_title.setText(item.getProduct().getTitle());
        holder.TV_price.setText(NumberFormatter.numberEn2Fa(NumberFormatter.convertToPriceFormat(item.getProduct().getPrice())));
        holder.TV_price.append(" ریال ");
        // The old price text and its strike-through are set in every case; only the visibility
        // chosen above decides whether it shows.
        holder.TV_old_price.setText(NumberFormatter.numberEn2Fa(NumberFormatter.convertToPriceFormat(item.getProduct().getListPrice())));
        holder.TV_old_price.append(" ریال ");
        holder.TV_old_price.setPaintFlags(holder.TV_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Products that are not orderable show TV_noitem, and orderable ones hide it.
        if(!item.getProduct().getIsOrderable()) {
            holder.TV_noitem.setVisibility(View.VISIBLE);
        }else{
            holder.TV_noitem.setVisibility(View.GONE);
        }
        RequestOptions options = new RequestOptions();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        int widthpx;
        int heightpx;
        // cover image: two fifths of the screen width, 4:5 aspect ratio
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)holder.itemView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The context cast above needs the view to live in an Activity. On a screen 1080 px wide
        // the width is 2160 / 5 = 432 px and the height 432 * 5 / 4 = 540 px, with integer
        // division rounding each down.
        widthpx=(displayMetrics.widthPixels*2)/5;
        heightpx=(widthpx*5/4);
        params.width=widthpx;
        params.height=heightpx;
        // Glide decodes the cover at exactly that size, crops it to fill the size, caches it on
        // disk and shows the product placeholder while loading and on error.
        options = options
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(widthpx, heightpx)
                .placeholder(R.drawable.placeholder_product)
                .error(R.drawable.placeholder_product)
                .centerCrop();
        // Only the first image's medium path is loaded, appended to a fixed base address.
        Glide.with(holder.IV_Cover.getContext())
                .setDefaultRequestOptions(options)
                .asBitmap()
                .load("https://www.shop.example/"+item.getProduct().getImages().get(0).getMediumImagePath())
                .into(holder.IV_Cover);
    }

    public void setItems(ProductLine2 item){
        this.item = item;
    }

    public void setItemClickListener(ProductCardClickListener listener) {
        this.listener = listener;
    }

    public interface ProductCardClickListener {
        void onClick(Product item,View view);

    }
}
