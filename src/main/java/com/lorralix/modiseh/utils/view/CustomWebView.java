/*
 * Passes the caller's context through createWebViewContext in every constructor before building
 * the WebView. Only on API 21 and 22 (Lollipop and Lollipop MR1) is the context replaced, by one
 * made from an empty Configuration. On every other version the caller's context is used unchanged.
 */
package com.lorralix.modiseh.utils.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    public CustomWebView(Context context) {
        super(createWebViewContext(context));
    }

    public static Context createWebViewContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            // This check is always true inside the outer branch, since both Lollipop levels are
            // above JELLY_BEAN_MR1. It only satisfies the API guard that
            // createConfigurationContext needs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                context = context.createConfigurationContext(new Configuration());
            }
        }

        return context;
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(createWebViewContext(context), attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(createWebViewContext(context), attrs, defStyleAttr);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(createWebViewContext(context), attrs, defStyleAttr, privateBrowsing);
    }
}
