// Stand-in for PhotoView: an ImageView that zooms with a pinch or double tap and pans while zoomed.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public static final float MAX_SCALE = 3f;

    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    /** 1 is the image fitted to the view. */
    public float scale = 1f;

    public PhotoView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles between 1 and 2 in this stub, while PhotoView steps through
                // its medium and maximum scales before going back to the minimum.
                zoomTo(scale > 1f ? 1f : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) return false;
                Matrix matrix = new Matrix(getImageMatrix());
                // This stub does not hold the pan to the image's edges, unlike PhotoView, which
                // keeps a zoomed image from leaving the view.
                matrix.postTranslate(-dx, -dy);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    public void zoomTo(float target, float focusX, float focusY) {
        target = Math.max(1f, Math.min(MAX_SCALE, target));
        if (target == 1f) {
            // Back to the fitted image.
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            if (getScaleType() != ScaleType.MATRIX) {
                // Zooming starts from the matrix the fitted image was drawn with.
                Matrix fitted = new Matrix(getImageMatrix());
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(fitted);
            }
            Matrix matrix = new Matrix(getImageMatrix());
            matrix.postScale(target / scale, target / scale, focusX, focusY);
            setImageMatrix(matrix);
        }
        scale = target;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, drags pan the image instead of turning the pager's page.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(scale > 1f);
        return true;
    }
}
