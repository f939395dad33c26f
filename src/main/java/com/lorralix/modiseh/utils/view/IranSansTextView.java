/*
 * Text view that sets FontCache's typeIransans typeface in each of its three constructors.
 * setTypeface runs after super, so this font overrides whatever typeface XML attributes or a
 * default style selected during construction.
 */
package com.lorralix.modiseh.utils.view;

import app.font.FontCache;

import androidx.appcompat.widget.AppCompatTextView;

import android.content.Context;
import android.util.AttributeSet;

public class IranSansTextView extends AppCompatTextView {

    public IranSansTextView(Context context) {
        super(context);
        setTypeface(FontCache.get(FontCache.typeIransans, context));
    }

    public IranSansTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.get(FontCache.typeIransans, context));

    }

    public IranSansTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    setTypeface(FontCache.get(FontCache.typeIransans, context));

    }
}
