// Stand-in for the auto image slider's view: a ViewPager over the adapter's pages that can turn them by itself.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SliderView extends FrameLayout {
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;

    public final ViewPager pager;
    public IndicatorAnimations indicatorAnimation;
    public SliderAnimations sliderAnimation;
    public boolean autoCycle;
    public int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    public int scrollTimeInSec = 2;
    public final Runnable pageTurner = this::turnPage;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        pager.setAdapter(adapter);
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
        // This stub only stores the value and draws no page indicator; the library's SliderView
        // uses it to animate its indicator dots.
        indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        // This stub only stores the value and pages always slide plainly; the library's SliderView
        // sets a matching page transformer on its pager.
        sliderAnimation = animation;
    }

    public void setAutoCycleDirection(int direction) {
        autoCycleDirection = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        removeCallbacks(pageTurner);
        if (autoCycle) postDelayed(pageTurner, scrollTimeInSec * 1000L);
    }

    /** Cycling stops while the slider is off screen. */
    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(pageTurner);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setAutoCycle(autoCycle);
    }

    /** One step in the cycling direction, wrapping at the ends. */
    public void turnPage() {
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            int step = autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT ? count - 1 : 1;
            pager.setCurrentItem((pager.getCurrentItem() + step) % count, true);
        }
        if (autoCycle) postDelayed(pageTurner, scrollTimeInSec * 1000L);
    }
}
