// Stand-in for TSnackbar: a bar with a message at the top of the nearest suitable parent of the given view.
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final ViewGroup parent;
    public final SnackbarLayout view;
    public final int duration;

    public static class SnackbarLayout extends LinearLayout {
        public final TextView messageView;
        public final Button actionView;

        public SnackbarLayout(Context context) {
            super(context);
            setBackgroundColor(0xFF323232);
            setGravity(Gravity.CENTER_VERTICAL);
            // The ids are Material's, which the app's own R shares, so the app finds the text by R.id.snackbar_text.
            messageView = new TextView(context);
            messageView.setId(com.google.android.material.R.id.snackbar_text);
            messageView.setTextColor(Color.WHITE);
            addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            actionView = new Button(context);
            actionView.setId(com.google.android.material.R.id.snackbar_action);
            actionView.setVisibility(GONE);
            addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public TSnackbar(ViewGroup parent, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new SnackbarLayout(parent.getContext());
        // Laid out as a child of that parent from the start, so callers can adjust its params before show().
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP;
            view.setLayoutParams(params);
        } else {
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        TSnackbar snackbar = new TSnackbar(findSuitableParent(view), duration);
        snackbar.view.messageView.setText(text);
        return snackbar;
    }

    /** The first CoordinatorLayout or window content frame above the view, else the outermost FrameLayout passed. */
    public static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        for (View current = view; current != null; ) {
            if (current instanceof CoordinatorLayout) return (ViewGroup) current;
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) return (ViewGroup) current;
                fallback = (ViewGroup) current;
            }
            ViewParent next = current.getParent();
            current = next instanceof View ? (View) next : null;
        }
        return fallback;
    }

    public TSnackbar setActionTextColor(int color) {
        view.actionView.setTextColor(color);
        return this;
    }

    public View getView() {
        return view;
    }

    public void show() {
        if (view.getParent() == null) parent.addView(view);
        // The bar is added and, after 2000 ms for LENGTH_SHORT or 3500 ms for any other timed
        // duration, removed at once, with no slide animation and no queue, so two bars shown in a
        // row overlap; TSnackbar slides its bar in and out and shows one at a time through its
        // manager.
        if (duration != LENGTH_INDEFINITE) view.postDelayed(this::dismiss, duration == LENGTH_SHORT ? 2000 : 3500);
    }

    public void dismiss() {
        parent.removeView(view);
    }
}
