/*
 * Feeds banner images to an image slider: each page loads a banner picture with Glide at a size
 * set from outside, and reports taps on the page to an optional listener. Callers set the size
 * with setWidth and setHeigth and the data with fillList, which redraws all pages.
 */
package ui.home;

import app.model.HomeBanner;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.smarteist.autoimageslider.SliderViewAdapter;

import com.bumptech.glide.request.RequestOptions;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lorralix.modiseh.R;

import java.util.ArrayList;
import java.util.List;

public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.ImageViewHolder> {

    /**
     * Passed to Glide's override as the target pixel size. Both stay 0 until their setters run, so
     * set them before pages are bound.
     */
    public int width, height;
    public ImageSliderAdapter.OnSlideItemClickListener itemClickListener;
    /**
     * Starts empty so getCount is 0 before fillList, which then swaps in the caller's list itself.
     */
    public List<HomeBanner> items = new ArrayList<>();

    public ImageSliderAdapter(Context context) {}

    public interface OnSlideItemClickListener {
        void onSlideItemClick(HomeBanner item);
    }

    public class ImageViewHolder extends SliderViewAdapter.ViewHolder {
        public ImageView image;
        public View itemView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
            this.itemView = itemView;
        }
    }

    public void fillList(List<HomeBanner> list) {
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup container) {
        // Inflated with no parent, so the view is not attached here and the slider adds it itself.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_image_slider, null);
        return new ImageViewHolder(view);
    }

    public void setHeigth(int height) {
        this.height = height;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(ImageSliderAdapter.ImageViewHolder viewHolder, int position) {
        HomeBanner item = items.get(position);
        // The placeholder also serves as the error image. The ALL cache strategy stores both the
        // fetched original and the resized result on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder_product)
                .override(width, height)
                .error(R.drawable.placeholder_product)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // prefer the mobile image path, fall back to the default one
        Glide.with(viewHolder.itemView.getContext())
                .setDefaultRequestOptions(options)
                .load("https://www.shop.example/" + (item.getMobileImagePath() != null && item.getMobileImagePath().length() > 0 ? item.getMobileImagePath() : item.getImagePath()))
                .into(viewHolder.image);

        // The listener is read when the tap happens, not at bind time, so a listener set after
        // binding still receives taps for the item bound here.
        viewHolder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null)
                itemClickListener.onSlideItemClick(item);
        });
    }

    public void setItemClickListener(OnSlideItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
