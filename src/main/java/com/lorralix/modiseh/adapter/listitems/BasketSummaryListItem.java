/*
 * Binds one basket product line to a ProductViewHolder row. It shows the title, quantity, price in
 * rials, an optional discount offer, a comma-joined variant list and the product image, with
 * digits converted by NumberFormatter. The minus, plus, image and remove controls all report to
 * one listener and pass the line and the tapped view, so the listener can tell which control
 * fired. setItems must supply the line before setup binds the holder.
 */
package com.lorralix.modiseh.adapter.listitems;

import app.checkout.model.VariantInfo;

import com.bumptech.glide.Glide;

import ui.home.HomeItem;

import app.viewholders.ProductViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import app.util.NumberFormatter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;
import com.lorralix.modiseh.entitiy.serverresults.basket.ProductLine;

public class BasketSummaryListItem implements HomeItem {

    public ProductViewHolder itemHolder;

    public ProductLine item;
    /**
     * Read at click time, so it may be set or replaced after setup; while it is null, all four
     * controls do nothing.
     */
    public OnItemClickListener itemClickListener;

    /**
     * Requires both item and itemHolder to be set.
     */
    private void fillData() {

        itemHolder.fonticon_mines.setOnClickListener(v -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(item,itemHolder.fonticon_mines);
        });

        itemHolder.fonticon_plus.setOnClickListener(v -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(item,itemHolder.fonticon_plus);
        });


        itemHolder.imageView.setOnClickListener(v -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(item,v);
        });

        itemHolder.fontIcon_remove_item.setOnClickListener(v -> {
            if (itemClickListener != null)
                itemClickListener.onItemClick(item,itemHolder.fontIcon_remove_item);
        });

        itemHolder.TV_title.setText(item.getProductTitle());
        // The offer row shows only when the offer line and its text both exist.
        if(item.getOfferLine()!=null&&item.getOfferLine().getText()!=null){
            itemHolder.layout_offer.setVisibility(View.VISIBLE);
            // The discount is rounded to a whole number before the text is appended. For example,
            // 12.6 with offer text X gives 13, then the discount_camma string, a space and X, with
            // all digits converted.
            itemHolder.tv_offer.setText(NumberFormatter.numberEn2Fa(
                    String.valueOf(Math.round(item.getOfferLine().getDiscount().doubleValue())) + itemHolder.imageView.getContext().getString(
                            R.string.discount_camma)+" "+item.getOfferLine().getText()));
        }else{
            itemHolder.layout_offer.setVisibility(View.GONE);
        }
        itemHolder.tv_num_of_product.setText(NumberFormatter.numberEn2Fa(String.valueOf(item.getQuantity())));

         // Each entry is written as type, two spaces and title, with commas between entries and
         // none after the last. Two variants give, for example, Color  Red,Size  M; an empty or
         // null list leaves the text blank.
         StringBuilder variant =new StringBuilder();
         if(item.getVariantLines()!=null&&item.getVariantLines().size()>0)
             for (VariantInfo v : item.getVariantLines()) {
                 variant.append(NumberFormatter.numberEn2Fa(v.getVariantType() + "  " + v.getTitle()));
                 if ((item.getVariantLines().indexOf(v) != item.getVariantLines().size() - 1)){
                     variant.append(",");
                 }
             }
        itemHolder.tv_variant.setText(variant);
        // The price is formatted and digit-converted, then the rial label is appended after a
        // space.
        itemHolder.tv_price.setText(NumberFormatter.numberEn2Fa(NumberFormatter.convertToPriceFormat(item.getPrice())));
        itemHolder.tv_price.append(" "+itemHolder.imageView.getResources().getString(R.string.rial));


        // Disk caching is off for these images, and the product placeholder is shown while loading
        // and on error.
        Glide.with(itemHolder.imageView.getContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .placeholder(R.drawable.placeholder_product)
                                .error(R.drawable.placeholder_product)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .load("https://www.store.example/" + item.getImage().getMediumImagePath()).into(itemHolder.imageView);
    }

    @Override
    public Object getItem() {
        return item;
    }

    @Override
    public void setup(RecyclerView.ViewHolder itemHolder) {
        // Casts the generic holder; a null holder skips binding.
        this.itemHolder = (ProductViewHolder) itemHolder;
        if (this.itemHolder == null)
            return;
        fillData();
    }

    public void setItems(ProductLine item) {
        this.item = item;
    }

    @Override
    public int getTypeId() {
        // Fixed type id shared by every instance.
        return 14;
    }

    /**
     * Sets the listener that all four click handlers call.
     */
    public void setItemCheckedChangeListener(OnItemClickListener itemCheckedChangeListener) {
        this.itemClickListener = itemCheckedChangeListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ProductLine item,View view);
    }
}
