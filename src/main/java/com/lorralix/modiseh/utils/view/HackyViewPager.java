/*
 * Overrides only onInterceptTouchEvent. Both constructors pass straight to ViewPager, so the pager
 * can be built from code or from an XML layout.
 */
package com.lorralix.modiseh.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager for zoomable images. While a pinch ends, the pager can be asked to intercept a pointer it
 * no longer tracks and throws IllegalArgumentException; such an event is simply not intercepted.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False leaves the event with the child view, so the image keeps handling the touch.
            return false;
        }
    }
}
