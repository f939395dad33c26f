/*
 * Edit text that applies FontCache's typeIransans typeface in each of its three constructors.
 * Running after super, the call overrides any typeface from XML attributes or the style, for both
 * typed text and hint.
 */
package com.lorralix.modiseh.utils.view;

import app.font.FontCache;

import androidx.appcompat.widget.AppCompatEditText;

import android.content.Context;
import android.util.AttributeSet;

public class IransansEditText extends AppCompatEditText {
    public IransansEditText(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        setTypeface(FontCache.get(FontCache.typeIransans, context));
    }


    public IransansEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.get(FontCache.typeIransans, context));
    }

    public IransansEditText(Context context) {
        super(context);
        setTypeface(FontCache.get(FontCache.typeIransans, context));
    }


}
