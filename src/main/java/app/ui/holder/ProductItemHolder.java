/*
 * Binds a product card to an image row: title, category and an image loaded with Glide from the
 * card's image path. The product placeholder shows while loading and on error. setItems and
 * setItemCheckedChangeListener supply the card and listener before setup casts the holder and
 * calls bind.
 */
package app.ui.holder;

import com.bumptech.glide.Glide;

import ui.home.HomeItem;

import app.viewholders.VariantImageHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import app.model.ProductCard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class ProductItemHolder implements HomeItem {
    public ProductCard product;
    public VariantImageHolder holder;
    public ProductItemClickListener listener;

    @Override
    public Object getItem() {
        return product;
    }

    @Override
    public int getTypeId() {
        return 16;
    }

    @Override
    public void setup(RecyclerView.ViewHolder holder) {
        this.holder = (VariantImageHolder) holder;
        if(this.holder!=null){
            bind();
        }
    }

    public final void bind() {
        holder.TV_title.setText(product.getTitle());
        holder.tv_variant.setText(product.getCategory());
        // The whole item view takes the tap. The listener is checked at tap time, so a tap with no
        // listener set is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(product,view);
                }
            }
        });
        // Disk caching covers all data, the memory cache stays on, and the image path is appended
        // to a fixed base address.
        Glide.with(holder.imageView.getContext()).setDefaultRequestOptions(new RequestOptions()
                .placeholder(R.drawable.placeholder_product)
                .error(R.drawable.placeholder_product)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false))
                .load("https://www.shop.example/"+product.getImageUrl()).into(holder.imageView);
    }

    public void setItems(ProductCard item){
        this.product = item;
    }

    public void setItemCheckedChangeListener(ProductItemClickListener listener) {
        this.listener = listener;
    }

    public interface ProductItemClickListener {
        void onItemClick(ProductCard item,View view);

    }
}
