/*
 * Tints the indeterminate spinner with the gray_divider color resource, and every constructor
 * applies it. The tint therefore holds whether the bar is built in code or inflated from XML.
 */
package com.lorralix.modiseh.utils.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.lorralix.modiseh.R;

public class CustomProgressBar extends ProgressBar {
    public CustomProgressBar(Context context) {
        super(context);
        setProgressBarColor();
    }

    /**
     * SRC_IN keeps the drawable's shape and alpha but replaces its color. Only the indeterminate
     * drawable is tinted; a determinate progress drawable keeps its own colors.
     */
    public void setProgressBarColor() {
        Drawable progressDrawable = getIndeterminateDrawable();
        progressDrawable.setColorFilter(
                getResources().getColor(R.color.gray_divider), PorterDuff.Mode.SRC_IN);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setProgressBarColor();
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setProgressBarColor();
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setProgressBarColor();
    }
}
