/*
 * Button that sets FontCache's typeIransans typeface in each of its three constructors. Since the
 * call follows super, it replaces any typeface the button's XML attributes or theme style set
 * during inflation.
 */
package com.lorralix.modiseh.utils.view;

import app.font.FontCache;

import androidx.appcompat.widget.AppCompatButton;

import android.content.Context;
import android.util.AttributeSet;

public class IransansButton extends AppCompatButton {
    public IransansButton(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        setTypeface(FontCache.get(FontCache.typeIransans, context));
    }


    public IransansButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.get(FontCache.typeIransans, context));
    }

    public IransansButton(Context context) {
        super(context);
        setTypeface(FontCache.get(FontCache.typeIransans, context));
    }


}
