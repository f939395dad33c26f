/*
 * Lets horizontal gestures reach the children instead of the refresh layout. touchDownX is
 * recorded on each ACTION_DOWN, and on ACTION_MOVE interception is refused once the finger has
 * moved sideways past the system touch slop. Vertical pulls and small movements still go to
 * SwipeRefreshLayout's normal handling.
 */
package com.lorralix.modiseh.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    public int touchSlop;
    public float touchDownX;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                MotionEvent vtev = MotionEvent.obtain(ev);
                touchDownX = vtev.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 16 px, a touch down at x=100 and a move to x=120 gives
                // 20 > 16, so false is returned and the children get the gesture.
                if (Math.abs(ev.getX() - touchDownX) > touchSlop) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
