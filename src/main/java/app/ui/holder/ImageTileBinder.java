/*
 * Binds a Tile into a CoverItemHolder cell sized from the screen width: bindViews sets the title,
 * resizes the main layout, loads the cover image with Glide at a matching size and sends item
 * clicks to the TileClickListener. setup casts the holder and binds at once, so setItems must run
 * first.
 */
package app.ui.holder;

import app.model.Tile;

import com.bumptech.glide.Glide;

import ui.home.HomeItem;

import app.viewholders.CoverItemHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class ImageTileBinder implements HomeItem {
    public CoverItemHolder holder;
    public Tile tile;
    public TileClickListener listener;

    public ImageTileBinder() {
    }

    public void setItems(Tile item) {
        this.tile = item;
    }

    @Override
    public int getTypeId() {
        return 5;
    }

    @Override
    public void setup(RecyclerView.ViewHolder holder) {
        this.holder = (CoverItemHolder) holder;
        if (holder != null) {
            bindViews();
        }
    }

    public void setItemClickListener(TileClickListener clickListener) {
        this.listener = clickListener;
    }

    public final void bindViews() {

        holder.TV_title.setText(tile.getMobileTitle());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) holder.itemView.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // tile is half the screen wide and a third of the screen width high
        layoutParams.width = displaymetrics.widthPixels / 2;
        // Both sides use widthPixels, so the tile keeps a 3:2 ratio; on a 1080 px wide screen it
        // is 540 by 360.
        layoutParams.height = displaymetrics.widthPixels / 3;
        holder.layout_main.setLayoutParams(layoutParams);

        // Glide decodes 20 px narrower than the layout width; for the 1080 px example it requests
        // 520 by 360, center-cropped, with every cache strategy on disk.
        Glide.with(holder.IV_Cover.getContext())
                .setDefaultRequestOptions((new RequestOptions())
                        .placeholder(R.drawable.placeholder_imagetiles)
                        .override(displaymetrics.widthPixels / 2 - 20, displaymetrics.widthPixels / 3)
                        .error(R.drawable.placeholder_imagetiles).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL))
                .load(tile.getMobileImagePath() != null ? "https://www.shop.example/" + tile.getMobileImagePath() :
                        "https://www.shop.example/" + tile.getImagePath())
                .into(holder.IV_Cover);


        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(tile, v);
            }
        });


    }

    @Override
    public Object getItem() {
        return tile;
    }

    public interface TileClickListener {
        void onClick(Tile tile, View view);
    }
}
