/*
 * Builds the integer property holder for a scale animation, running from the inherited baseSize to
 * baseSize times scaleFactor, or back from the scaled size when reversed. The listener is handed
 * straight to the base class.
 */
package animation;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;

import indicator.listener.UpdateListener;

public class ScaleAnimationHelper extends BaseScaleAnimation {


    public ScaleAnimationHelper(UpdateListener listener) {
        super(listener);
    }

    /**
     * The product is cast to int, so any fraction is dropped: baseSize 10 with scaleFactor 1.5
     * gives 10 to 15 under ANIMATION_SCALE, and 15 to 10 under ANIMATION_SCALE_REVERSE.
     */
    @Override
    public PropertyValuesHolder createScalePropertyHolder(boolean inVerse) {
        int start, end;
        String propertyName;

        if (!inVerse) {
            start = baseSize;
            end = (int) (start * scaleFactor);
            propertyName = "ANIMATION_SCALE";
        } else {
            // reverse runs from the scaled size back to the base size
            end = baseSize;
            start = (int) (end * scaleFactor);
            propertyName = "ANIMATION_SCALE_REVERSE";
        }

        PropertyValuesHolder scale = PropertyValuesHolder.ofInt(
                propertyName,
                start,
                end);
        scale.setEvaluator(new IntEvaluator());

        return scale;
    }
}
