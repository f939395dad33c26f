/*
 * Linear layout manager that never scrolls vertically and whose programmatic smooth scrolls run at
 * a density-scaled speed. Each smoothScrollToPosition call builds a fresh LinearSmoothScroller
 * from the context kept at construction. The scroller asks this manager's own
 * computeScrollVectorForPosition for the direction toward the target.
 */
package com.lorralix.modiseh.utils.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CustumLinearLayoutManager extends LinearLayoutManager {
	public Context context;

	public CustumLinearLayoutManager(Context context, int orientation,
			boolean reverseLayout) {
		super(context, orientation, reverseLayout);
		this.context = context;
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView,
			RecyclerView.State state, int position) {
		RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(
				context) {

			// The result is milliseconds per pixel: 50 divided by densityDpi, so at 160 dpi one
			// pixel takes about 0.31 ms. A larger numerator slows the scroll.
			@Override
			public float calculateSpeedPerPixel(
					DisplayMetrics displayMetrics) {
				// Change this value to increase/decrease scroll speed
				return 50f / displayMetrics.densityDpi;
			}

			@Override
			public PointF computeScrollVectorForPosition(int targetPosition) {
				return CustumLinearLayoutManager.this
						.computeScrollVectorForPosition(targetPosition);
			}
		};

		smoothScroller.setTargetPosition(position);
		startSmoothScroll(smoothScroller);
	}

	/**
	 * Returning false turns off all vertical scrolling for the RecyclerView, whatever orientation
	 * was passed to the constructor.
	 */
	@Override
	public boolean canScrollVertically() {
		return false;
	}
}
