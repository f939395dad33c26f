/*
 * Vertical two-handle range selector inflated from rangebar_view. Each handle is a RelativeLayout
 * whose height a vertical drag grows or shrinks. The upper handle's height (minHandleHeight)
 * becomes maxValue and is shown in minFilterText; the lower handle's height (currentHeight)
 * becomes minValue and is shown in maxFilterText. Both use totalRange × |height − minThumbHeight|
 * / trackLength, with geometry captured once on the first global layout pass. Setters change
 * values and labels but never move the handles, and every change is reported through
 * OnRangeBarChangeListener.
 */
package com.lorralix.modiseh.utils.view;

import app.util.NumberFormatter;

import com.lorralix.modiseh.R.styleable;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.lorralix.modiseh.R;

public class RangeBarVertical extends RelativeLayout {
    public View inactiveLineTop;
    public View inactiveLineBottom,filterMainView,filterParentView;
    public Context context;
    public int activeColor;
    /**
     * minThumbHeight is the 30 dp floor below which a handle may not shrink; it is also reserved
     * at each end of the track. currentHeight holds the lower handle's height, and totalRange is
     * the value a full trackLength maps to.
     */
    public int inactiveColor, currentHeight, minThumbHeight, minHandleHeight, totalRange;
    public double maxValue, minValue, trackLength;
    public RelativeLayout mainLayout, maxFilterLayout, minFilterLayout;
    public TextView minFilterText, maxFilterText;
    public OnRangeBarChangeListener onRangeBarChangeListener;
    /**
     * lastMinTouchY and lastMaxTouchY are the raw screen Y of each handle's previous event, so
     * every move applies only the step since the last one. minHandleTop and maxHandleTop are the
     * handles' Y positions and keep them from overlapping.
     */
    public float lastMinTouchY, lastMaxTouchY, minDeltaY, maxDeltaY, minHandleTop, maxHandleTop;

    public RangeBarVertical(final Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public RangeBarVertical(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        final TypedArray attributes = context.obtainStyledAttributes(attrs, styleable.RangeBarVertical, 0, 0);
        System.out.println(attributes.getIndexCount());

        // Reads styleable indexes 0 and 1 with fallback colors. Only this constructor reads them;
        // the other two leave activeColor and inactiveColor at 0, which setupLayout applies as a
        // fully transparent background.
        activeColor = attributes.getColor(0, Color.parseColor("#d84e3c"));
        inactiveColor = attributes.getColor(1, Color.parseColor("#FF979797"));

        attributes.recycle();
        initViews(context);
    }

    public RangeBarVertical(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews(context);
    }


    public final void initViews(final Context context) {
        inflate(context, R.layout.rangebar_view, this);

        // During construction the listener field has not been assigned yet, so this call is
        // skipped.
        if (onRangeBarChangeListener!=null)
        onRangeBarChangeListener.onRangeBarChange((int) minValue, (int) maxValue);


        mainLayout = findViewById(R.id.rel_main);
        minFilterText = findViewById(R.id.tv_filter_min);
        maxFilterText = findViewById(R.id.tv_filter_max);
        minFilterLayout = findViewById(R.id.rel_filter_min);
        maxFilterLayout = findViewById(R.id.rel_filter_max);
        findViewById(R.id.oval_thumb_max);
        findViewById(R.id.oval_thumb_min);
        filterMainView = findViewById(R.id.filter_main_view);
        filterParentView = findViewById(R.id.view_filter_parent);
        inactiveLineTop = findViewById(R.id.view_inactive_line_top);
        inactiveLineBottom = findViewById(R.id.view_inactive_line_bottom);
        setupLayout();
        // Dragging the upper handle down raises its height by the step and so lowers maxValue.
        // Every move, accepted or blocked, ends in getResultMax, which recomputes and reports the
        // value.
        minFilterLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastMinTouchY = event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    //Calculating the deltaY
                    minDeltaY = event.getRawY() - lastMinTouchY;
                    lastMinTouchY = event.getRawY();
                    //Check for y position of the thumb is less than the minimum height from bottom and also for
                    // y position of min thumb is <= overlapping position of maxThumb
                    if (v.getHeight() + minDeltaY <= minThumbHeight || minHandleTop + v.getHeight() + minDeltaY >= maxHandleTop) {
                        currentHeight = v.getHeight();
                        getResultMax();
                        break;
                    }
                    ViewGroup.LayoutParams minParams = v.getLayoutParams();
                    minParams.height += minDeltaY;
                    v.setLayoutParams(minParams);
                    // Records the handle's top and height as the view reports them after the new
                    // layout params are set. The lower handle's overlap check reads these values.
                    minHandleTop = v.getY();
                    minHandleHeight = v.getHeight();
                    getResultMax();
                    break;
                default:
                    return false;

            }
            return true;
        });


        // Dragging the lower handle down shrinks its height by the step and so lowers minValue;
        // every move ends in getResultMin.
        maxFilterLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastMaxTouchY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    //Calculating the deltaY
                    maxDeltaY = event.getRawY() - lastMaxTouchY;
                    lastMaxTouchY = event.getRawY();
                    //Check for y position of the thumb is less than the minimum height from bottom and also for
                    // y position of min thumb is <= overlapping position of maxThumb
                    if (v.getHeight() - maxDeltaY <= minThumbHeight || v.getY() + maxDeltaY <= minHandleHeight + minHandleTop) {
                        currentHeight = v.getHeight();
                        getResultMin();
                        break;
                    }
                    ViewGroup.LayoutParams maxParams = v.getLayoutParams();
                    maxParams.height -= maxDeltaY;
                    v.setLayoutParams(maxParams);
                    maxHandleTop = v.getY();
                    currentHeight = v.getHeight();
                    getResultMin();
                    break;
                default:
                    return false;
            }
            return true;
        });



    }


    //for converting dp into pixel for the particular screen density
    public static float convertDpToPixel(final float dp, final Context context) {
        // Scales by densityDpi / 160; for example, 30 dp at 480 dpi gives 30 × 3 = 90 px.
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        final float px = dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    //get maximum value of range bar
    public int getMaximumProgress() {
        return (int) maxValue;
    }


    //get minimum value of range bar
    public int getMinimumProgress() {
        return (int) minValue;
    }

    //get currently selected max value at any time
    public void getResultMax() {
        // Example: totalRange 1000, minHandleHeight 240, minThumbHeight 90, trackLength 600 gives
        // floor(1000 × 150 / 600) = 250. The next line turns that into 1000 − 250 = 750.
        maxValue = (Math.floor((totalRange * Math.abs(minHandleHeight - minThumbHeight)) / trackLength));
        maxValue = Math.abs(maxValue - totalRange);
        minFilterText.setText(NumberFormatter.numberEn2Fa(String.valueOf((int) maxValue)));
        minFilterText.append(" " + context.getResources().getString(R.string.onetousandtooman));
        // Called without a null check, so a listener must be registered before any drag of the
        // upper handle.
        onRangeBarChangeListener.onRangeBarChange((int) minValue, (int) maxValue);
    }

    //get currently select min value at any time
    public void getResultMin() {
        // Example: totalRange 1000, currentHeight 210, minThumbHeight 90, trackLength 600 gives
        // floor(1000 × 120 / 600) = 200.
        minValue = (Math.floor((totalRange * Math.abs(currentHeight - (minThumbHeight))) / trackLength));
        maxFilterText.setText(NumberFormatter.numberEn2Fa(String.valueOf((int) minValue)));
        maxFilterText.append(" " + context.getResources().getString(R.string.onetousandtooman));
        onRangeBarChangeListener.onRangeBarChange((int) minValue, (int) maxValue);
    }


    //set current minimum progres at any time in seekBar
    public void setCurrentMinimumProgress(int value) {
        // Unlike setMinimumProgress, this accepts any value without checking it against zero or
        // maxValue.
        maxFilterLayout.getY();
        // The text, the listener and minValue take the value. The handle sizes stay as they
        // were.
        minValue = value;
        maxFilterText.setText(NumberFormatter.numberEn2Fa(String.valueOf(value)));
        maxFilterText.append(" " + context.getResources().getString(R.string.onetousandtooman));
        onRangeBarChangeListener.onRangeBarChange(value, (int) maxValue);
    }


    //to set the maximum value of range bar
    public void setMaximumProgress(int maximumProgress) {
        // A negative maximum, or one not above minValue, is ignored. An accepted value also
        // becomes totalRange, which rescales later drag results.
        if (maximumProgress < 0 || (maximumProgress <= minValue)) {
            return;
        }
        maxValue = maximumProgress;
        totalRange = maximumProgress;
        minFilterText.setText(NumberFormatter.numberEn2Fa(String.valueOf((int) maxValue)));
        minFilterText.append(" " + context.getResources().getString(R.string.onetousandtooman));
        onRangeBarChangeListener.onRangeBarChange((int) minValue, (int) maxValue);
    }

    //to set the minimum value of range bar
    public void setMinimumProgress(int minimumProgress) {
        // A negative minimum, or one not below maxValue, is ignored. totalRange is left as it was.
        if (minimumProgress < 0 || (minimumProgress >= maxValue)) {
            return;
        }
        minValue = minimumProgress;
        maxFilterText.setText(NumberFormatter.numberEn2Fa(String.valueOf((int) minValue)));
        maxFilterText.append(" " + context.getResources().getString(R.string.onetousandtooman));
        onRangeBarChangeListener.onRangeBarChange((int) minValue, (int) maxValue);
    }

    //to set the minimum and maximum value of the range bar
    public void setMinimumProgress(int minimumProgress, int maximumProgress, int range, int unusedValue) {
        // totalRange and maxValue are stored before the check, so they change even when the
        // minimum is rejected. Only the minimum's label is updated, and the listener is called
        // only when the minimum is accepted.
        this.totalRange = range;
        this.maxValue = maximumProgress;
        if (minimumProgress < 0 || (minimumProgress >= maximumProgress)) {
            return;
        }
        this.minValue = minimumProgress;

        maxFilterText.setText(NumberFormatter.numberEn2Fa(String.valueOf((int) minValue)));
        maxFilterText.append(" " + context.getResources().getString(R.string.onetousandtooman));
        onRangeBarChangeListener.onRangeBarChange((int) minValue, (int) maxValue);
    }

    //to set the minimum and maximum value of the range bar
    public void setMinimumProgress(int minimumProgress, int maximumProgress) {
        // The maximum becomes both totalRange and maxValue before validation, so a rejected
        // minimum still leaves the new maximum and scale in place.
        totalRange = maximumProgress;
        maxValue = maximumProgress;
        if (minimumProgress < 0 || minimumProgress >= (maximumProgress)) {
            return;
        }
        minValue = minimumProgress;
        maxFilterText.setText(NumberFormatter.numberEn2Fa(String.valueOf((int) minValue)));
        maxFilterText.append(" " + context.getResources().getString(R.string.onetousandtooman));
        onRangeBarChangeListener.onRangeBarChange((int) minValue, (int) maxValue);
    }

    //to set the maximum and minimum value of the range bar
    public void setMaximumProgress(int maximumProgress, int minimumProgress) {
        // minValue and totalRange are assigned before validation, so both stick even when the
        // maximum is rejected. Only an accepted maximum updates maxValue and its label and
        // notifies the listener.
        minValue = minimumProgress;
        totalRange = maximumProgress;
        if (maximumProgress < 0 || (maximumProgress <= minimumProgress)) {
            return;
        }
        maxValue = maximumProgress;
        totalRange = maximumProgress;
        minFilterText.setText(NumberFormatter.numberEn2Fa(String.valueOf((int) maxValue)));
        minFilterText.append(" " + context.getResources().getString(R.string.onetousandtooman));
        onRangeBarChangeListener.onRangeBarChange((int) minValue, (int) maxValue);
    }

    /**
     * Must run after inflation and the findViewById calls, since it dereferences the found views.
     */
    public final void setupLayout() {
        ViewCompat.setElevation(minFilterText, 100);
        filterMainView.setBackgroundColor(activeColor);
        inactiveLineBottom.setBackgroundColor(inactiveColor);
        inactiveLineTop.setBackgroundColor(inactiveColor);

        // At 480 dpi this is 90 px.
        minThumbHeight = (int) convertDpToPixel(30f, context);
        // Handle heights and positions are only known after layout, so they are captured in a
        // one-shot global layout listener that unregisters itself on the first pass. Until then,
        // trackLength and the handle fields stay 0.
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            getFilterParentView(RangeBarVertical.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            getFilterParentView(RangeBarVertical.this).getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        }


                        maxHandleTop = getMaxFilterLayout(RangeBarVertical.this).getY();
                        minHandleTop = getMinFilterLayout(RangeBarVertical.this).getY();
                        minHandleHeight = getMinFilterLayout(RangeBarVertical.this).getHeight();
                        currentHeight = getMaxFilterLayout(RangeBarVertical.this).getHeight();
                        // The usable track excludes one minThumbHeight at each end. Example: a 690
                        // px parent with a 90 px minimum gives 690 − 180 = 510 px.
                        trackLength = getFilterParentView(RangeBarVertical.this).getHeight() - getMinThumbHeight(RangeBarVertical.this) * 2;
                    }
                });


    }

    /**
     * Static accessors take the bar explicitly. The set* variants return the value they store, so
     * they can be used inside expressions.
     */
    public static int getMinThumbHeight(RangeBarVertical rangeBarVertical) {
        return rangeBarVertical.minThumbHeight;
    }

    public static RelativeLayout getMaxFilterLayout(RangeBarVertical rangeBarVertical) {
        return rangeBarVertical.maxFilterLayout;
    }

    public static RelativeLayout getMinFilterLayout(RangeBarVertical rangeBarVertical) {
        return rangeBarVertical.minFilterLayout;
    }

    public static View getFilterParentView(RangeBarVertical rangeBarVertical) {
        return rangeBarVertical.filterParentView;
    }

    public static double setTrackLength(RangeBarVertical rangeBarVertical, double value) {
        rangeBarVertical.trackLength = value;
        return value;
    }

    public static float setMaxHandleTop(RangeBarVertical rangeBarVertical, float value) {
        rangeBarVertical.maxHandleTop = value;
        return value;

    }

    public static float setMinHandleTop(RangeBarVertical rangeBarVertical, float value) {
        rangeBarVertical.minHandleTop = value;
        return value;
    }

    public static int setCurrentHeight(RangeBarVertical rangeBarVertical, int value) {
        rangeBarVertical.currentHeight = value;
        return value;
    }

    /**
     * Receives the truncated int min and max after every drag move and after each accepted setter
     * call.
     */
    public interface OnRangeBarChangeListener {
        void onRangeBarChange(int minValue, int maxValue);
    }

    /**
     * Register this before the first drag or setter call, since getResultMax, getResultMin and the
     * setters invoke the listener without a null check.
     */
    public void setOnRangeBarChangeListener(OnRangeBarChangeListener onRangeBarChangeListener) {
        this.onRangeBarChangeListener = onRangeBarChangeListener;
    }


}
