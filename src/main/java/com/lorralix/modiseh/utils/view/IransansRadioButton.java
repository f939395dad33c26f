/*
 * Radio button that sets FontCache's typeIransans typeface in each of its three constructors.
 * Because setTypeface follows super, it overrides any typeface set by the XML attributes or the
 * applied style during construction.
 */
package com.lorralix.modiseh.utils.view;

import app.font.FontCache;

import androidx.appcompat.widget.AppCompatRadioButton;

import android.content.Context;
import android.util.AttributeSet;

public class IransansRadioButton extends AppCompatRadioButton {

    public IransansRadioButton(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        setTypeface(FontCache.get(FontCache.typeIransans, context));
    }


    public IransansRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(FontCache.get(FontCache.typeIransans, context));
    }

    public IransansRadioButton(Context context) {
        super(context);
        setTypeface(FontCache.get(FontCache.typeIransans, context));
    }


}
