/*
 * A span that measures and draws text in the IRAN-Sans font asset with subpixel positioning. The
 * constructor loads the typeface once per span, and the span applies it to both paints so that
 * measured and drawn text agree.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomFontSpan extends MetricAffectingSpan {

    public Typeface tf;

    public CustomFontSpan(final Context context) {
        this.tf = Typeface.createFromAsset(context.getAssets(), "fonts/IRAN-Sans" +
                ".ttf");
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(this.tf);
        // The OR keeps the paint's existing flags while it adds subpixel rendering.
        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTypeface(this.tf);
        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }


}
