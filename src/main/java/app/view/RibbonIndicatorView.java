/*
 * Adds only the two standard view constructors to the base indicator; the one-argument form passes
 * null attributes.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;

public class RibbonIndicatorView extends ribbonindicator.RibbonIndicatorBase {

    public RibbonIndicatorView(Context context) {
        this(context, null);
    }

    public RibbonIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
