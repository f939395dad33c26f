// Stand-in for the auto image slider's adapter: a PagerAdapter that builds each page through a view holder.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> extends PagerAdapter {

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VH holder = onCreateViewHolder(container);
        onBindViewHolder(holder, position);
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView(((ViewHolder) page).itemView);
    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        return ((ViewHolder) page).itemView == view;
    }

    /** Every page is rebuilt on notifyDataSetChanged, so a new list shows at once. */
    @Override
    public int getItemPosition(Object page) {
        return POSITION_NONE;
    }
}
