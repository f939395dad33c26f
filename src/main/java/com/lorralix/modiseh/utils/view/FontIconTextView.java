/*
 * Text view that sets the FontCache typeface for typeFontIcon in each of its three constructors.
 * Because setTypeface runs after super, it replaces any typeface that XML attributes or a style
 * applied during construction.
 */
package com.lorralix.modiseh.utils.view;

import app.font.FontCache;

import androidx.appcompat.widget.AppCompatTextView;

import android.content.Context;
import android.util.AttributeSet;

public class FontIconTextView extends AppCompatTextView {

    public FontIconTextView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        setTypeface(FontCache.get(FontCache.typeFontIcon, context));
    }


    public FontIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.get(FontCache.typeFontIcon, context));
    }

    public FontIconTextView(Context context) {
        super(context);
        setTypeface(FontCache.get(FontCache.typeFontIcon, context));
    }


}
