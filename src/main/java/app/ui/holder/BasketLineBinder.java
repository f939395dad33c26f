/*
 * Binds a basket ProductLine into a LikeableProductHolder: setup casts and keeps the holder, then
 * bindViews fills the title, loads the line image through Glide and routes taps on both the like
 * icon and the image to one LineClickListener. setItems must run before a non-null setup, since
 * bindViews reads the line directly.
 */
package app.ui.holder;

import com.bumptech.glide.Glide;

import ui.home.HomeItem;

import app.viewholders.LikeableProductHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;
import com.lorralix.modiseh.entitiy.serverresults.basket.ProductLine;

public class BasketLineBinder implements HomeItem
{
    public ProductLine line;
    public LineClickListener listener;
    public LikeableProductHolder holder;

    public BasketLineBinder()
    {
    }

    public void setItems(ProductLine item)
    {
        this.line = item;
    }

    @Override
    public int getTypeId()
    {
        // Type id the adapter uses to match this binder with the LikeableProductHolder layout.
        return 21;
    }

    @Override
    public void setup(RecyclerView.ViewHolder holder)
    {
        // A ViewHolder of another class throws ClassCastException here; a null holder is stored
        // and binding is skipped.
        this.holder = (LikeableProductHolder) holder;
        if (holder != null)
        {
            bindViews();
        }
    }

    public void setItemCheckedChangeListener(LineClickListener clickListener)
    {
        this.listener = clickListener;
    }

    public final void bindViews()
    {

        holder.TV_title.setText(line.getProductTitle());
        // getImage() must be non-null. Its medium path is appended to the base URL, and caching is
        // set with DiskCacheStrategy.NONE instead of the DiskCacheStrategy.ALL used for product cards.
        Glide.with(holder.imageView.getContext())
                .setDefaultRequestOptions((new RequestOptions())
                        .placeholder(R.drawable.placeholder_product)
                        .error(R.drawable.placeholder_product).diskCacheStrategy(DiskCacheStrategy.NONE))
                .load("https://www.shop.example/" + line.getImage().getMediumImagePath())
                .into(holder.imageView);


        // The like icon and the image share one callback, so the listener must check the passed
        // view to tell a like tap from an image tap.
        holder.fontIcon_like.setOnClickListener(v ->
        {
            if (listener != null)
            {
                listener.onItemClick(line, v);
            }
        });
        // The listener field is read at tap time, so a listener set after binding still receives
        // clicks.
        holder.imageView.setOnClickListener(v ->
        {
            if (listener != null)
            {
                listener.onItemClick(line, v);
            }
        });


    }

    @Override
    public Object getItem()
    {
        return line;
    }

    public interface LineClickListener
    {
        void onItemClick(ProductLine item, View view);
    }
}
