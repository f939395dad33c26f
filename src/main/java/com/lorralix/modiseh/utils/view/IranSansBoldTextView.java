/*
 * Text view that sets FontCache's typepBoldeIransans typeface in all three constructors. The call
 * comes after the superclass has applied XML attributes and styles, so this typeface overrides any
 * fontFamily or textStyle given there.
 */
package com.lorralix.modiseh.utils.view;

import app.font.FontCache;

import androidx.appcompat.widget.AppCompatTextView;

import android.content.Context;
import android.util.AttributeSet;

public class IranSansBoldTextView extends AppCompatTextView {
    public IranSansBoldTextView(Context context) {
        super(context);
        setTypeface(FontCache.get(FontCache.typepBoldeIransans, context));
    }

    public IranSansBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.get(FontCache.typepBoldeIransans, context));

    }

    public IranSansBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    setTypeface(FontCache.get(FontCache.typepBoldeIransans, context));

    }
}
