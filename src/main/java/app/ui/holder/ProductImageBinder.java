/*
 * Binds a product tile: bind forwards row clicks with the Tile, loads its image as a
 * centre-cropped square sized to three eighths of the screen width, and shows the mobile title and
 * subtitle, hiding the title view when the title is null or empty. Screen size comes from the
 * hosting Activity's default display, so the holder's context must be an Activity.
 */
package app.ui.holder;

import app.model.Tile;

import com.bumptech.glide.Glide;

import ui.home.HomeItem;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import app.viewholders.TitleSubtitleImageHolder;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class ProductImageBinder implements HomeItem {
    public TitleSubtitleImageHolder holder;
    public Tile item;
    public OnProductClickListener listener;

    @Override
    public Object getItem() {
        return item;
    }

    @Override
    public int getTypeId() {
        return 3;
    }

    public ProductImageBinder(){
    }


    public void setItemClickListener(OnProductClickListener listener) {
        this.listener = listener;
    }

    public void setItems(Tile item) {
        this.item = item;
    }

    @Override
    public void setup(RecyclerView.ViewHolder viewHolder) {
        holder = (TitleSubtitleImageHolder) viewHolder;
        if (holder != null) {
            bind();
        }
    }

    public final void bind() {
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(item, v);
            }
        });
        // These match-parent, wrap-content params are applied to the image view, replacing any it
        // had.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) holder.itemView.getContext())
                .getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);

        holder.imageView.setLayoutParams(layoutParams);
        // On a 1080-pixel-wide screen the request is 405 by 405; multiplying before dividing keeps
        // integer division from truncating. Unlike the accordion row, an empty mobile path is
        // still used here, and only null falls back to the general path.
        Glide.with(holder.imageView.getContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .placeholder(R.drawable.placeholder_product)
                                .override(metrics.widthPixels * 3 / 8,
                                        metrics.widthPixels * 3 / 8)
                                .error(R.drawable.placeholder_product)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                )

                .load("https://www.shop.example/" + ((item.getMobileImagePath() != null) ? item.getMobileImagePath() : item.getImagePath()))
                .into(holder.imageView);
        // The title is visible only for a non-null, non-empty mobile title; the text is set either
        // way, so a hidden title view still holds its value.
        if (item.getMobileTitle() != null && (item.getMobileTitle() == null || item.getMobileTitle().length() != 0)) {
            holder.TV_title.setVisibility(View.VISIBLE);
        } else {
            holder.TV_title.setVisibility(View.GONE);
        }
        holder.TV_title.setText(item.getMobileTitle());
        holder.TV_subtitle.setText(item.getMobileSubTitle());
    }


    public interface OnProductClickListener {
        void onClick(Tile item, View v);
    }
}
