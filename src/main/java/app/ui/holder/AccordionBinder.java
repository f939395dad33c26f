/*
 * Binds one accordion banner row: setup casts the recycled holder to CoverTitleHolder and calls
 * bind, which wires the row click to the registered listener and loads the item's image into the
 * cover view through Glide. The image is requested at two thirds of the screen width with a 2:1
 * aspect, computed from the hosting Activity's display metrics. Clicks read the item and listener
 * fields when they happen, so setItems and setItemClickListener may run before or after setup.
 */
package app.ui.holder;

import app.model.Item;

import com.bumptech.glide.Glide;

import ui.home.HomeItem;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import app.viewholders.CoverTitleHolder;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorralix.modiseh.R;

public class AccordionBinder implements HomeItem {
    public CoverTitleHolder holder;
    public Item item;
    public OnAccordionClickListener listener;

    @Override
    public Object getItem() {
        return item;
    }

    @Override
    public int getTypeId() {
        return 6;
    }


    public AccordionBinder() {
    }


    public void setItemClickListener(OnAccordionClickListener listener) {
        this.listener = listener;
    }


    public void setItems(Item item) {
        this.item = item;
    }

    @Override
    public void setup(RecyclerView.ViewHolder viewHolder) {
        // The cast throws ClassCastException if the adapter hands in a different holder type; a
        // null holder skips binding entirely.
        holder = (CoverTitleHolder) viewHolder;
        if (holder != null) {
            bind();
        }
    }

    public final void bind() {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item, v);
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The holder's context must be an Activity, otherwise the cast below fails before any
        // image is requested.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) holder.itemView.getContext())
                .getWindowManager()
                .getDefaultDisplay()
                .getMetrics(metrics);
        // Multiplying before dividing keeps the integer fraction from truncating to zero; on a
        // 1080-pixel-wide screen this gives 720 wide and 360 high. These params only size the
        // Glide request and are not applied to any view.
        layoutParams.width = metrics.widthPixels * 2 / 3;
        layoutParams.height = (layoutParams.width) / 2;
        // The mobile image path is used when it is non-null and non-empty, otherwise the general
        // image path; either is appended to a fixed base address. The same placeholder shows while
        // loading and on failure.
        Glide.with(holder.IV_Cover.getContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .placeholder(R.drawable.placeholder_accordion)
                                .override(layoutParams.width, layoutParams.height)
                                .error(R.drawable.placeholder_accordion)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                )

                .load("https://www.shop.example/" + ((item.getMobileImagePath() != null && item.getMobileImagePath().length() > 0) ?
                        item.getMobileImagePath() : item.getImagePath()))
                .into(holder.IV_Cover);
    }

    public interface OnAccordionClickListener {
        void onClick(Item ver, View v);
    }

}
