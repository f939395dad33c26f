package com.lorralix.modiseh.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/* This class overrides isLayoutRTL method.
 * Every time you need a gridLayout in
 * your RTL mode, you can use this class or extend it for your own needs.
 * */
public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Always true, ignoring the RecyclerView's own layout direction, so each row's spans are
     * filled from the right.
     */
    @Override
    public boolean isLayoutRTL() {
        return true;
    }
}
