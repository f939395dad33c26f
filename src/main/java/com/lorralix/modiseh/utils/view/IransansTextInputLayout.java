/*
 * Puts the IRAN-Sans asset font on a Material TextInputLayout's edit text, floating label and
 * error text. The font is applied at construction, again whenever an EditText child is added, and
 * each time errors are enabled. The label paint and error view are private fields reached by
 * reflection. Any reflection failure is swallowed, which leaves only the EditText's font changed.
 */
package com.lorralix.modiseh.utils.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;

public class IransansTextInputLayout extends TextInputLayout {

    public IransansTextInputLayout(Context context) {
        super(context);
        applyIranSansFont(context);
    }

    public IransansTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyIranSansFont(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // While the constructor runs there is usually no child yet, so getEditText returns null.
        // The font is set again once an EditText is attached, for example during XML inflation.
        if (child instanceof EditText) {
            applyIranSansFont(getContext());
        }
    }

    public final void applyIranSansFont(Context context) {
        // A new Typeface is loaded from assets on every call, including each addView of an
        // EditText and each setErrorEnabled(true).
        Typeface iranSansTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/IRAN-Sans.ttf");

        // Apply font to the EditText (hint and input text)
        EditText editText = getEditText();
        if (editText != null) {
            editText.setTypeface(iranSansTypeface);
        }

        // Apply font to the floating label via reflection
        try {
            // Relies on the private field names mCollapsingTextHelper and mTextPaint. If either is
            // absent, getDeclaredField throws, the catch below swallows it, and the floating label
            // keeps its default font.
            Field collapsingTextHelperField = TextInputLayout.class.getDeclaredField("mCollapsingTextHelper");
            collapsingTextHelperField.setAccessible(true);
            Object collapsingTextHelper = collapsingTextHelperField.get(this);

            Field textPaintField = collapsingTextHelper.getClass().getDeclaredField("mTextPaint");
            textPaintField.setAccessible(true);
            TextPaint textPaint = (TextPaint) textPaintField.get(collapsingTextHelper);
            textPaint.setTypeface(iranSansTypeface);
        } catch (Exception e) {
            // fallback: will only set EditText's font
        }
    }

    @Override
    public void setErrorEnabled(boolean enabled) {
        super.setErrorEnabled(enabled);
        // mErrorView is read only after super.setErrorEnabled(true) has run. A missing field or a
        // null view leaves the error text in its default font.
        if (enabled) {
            try {
                Field errorViewField = TextInputLayout.class.getDeclaredField("mErrorView");
                errorViewField.setAccessible(true);
                TextView errorView = (TextView) errorViewField.get(this);
                if (errorView != null) {
                    Typeface iranSansTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/IRAN-Sans.ttf");
                    errorView.setTypeface(iranSansTypeface);
                }
            } catch (Exception e) {
                // fallback: ignore, error font will be default
            }
        }
    }
}
