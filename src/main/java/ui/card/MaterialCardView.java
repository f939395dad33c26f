/*
 * Card view that adds checkable, checked and dragged states to CardView and hands most styling
 * (background colour, padding, radius, stroke, ripple, checked icon, shape) to a
 * MaterialCardViewHelper. The constructor wraps the context in a themed one, reads the styled
 * attributes, seeds the helper with CardView's own background colour and content padding, and then
 * lets the helper load the attributes. Overridden CardView setters call super where needed and
 * then ask the helper to recompute elevation or insets, while getters read back from the helper.
 * Check and drag changes refresh the drawable state so state-based drawables see the new flags.
 */
package ui.card;

import shape.MenuPositions;
import shape.ShapeAppearanceModel;
import shape.Shapeable;

import theme.ThemeEnforcement;

import androidx.appcompat.content.res.AppCompatResources;

import app.resources2.Attr;
import app.resources2.OfflineView;
import app.resources2.ProductListFragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;

import androidx.cardview.widget.CardView;

public class MaterialCardView extends CardView implements Checkable, Shapeable {
    /**
     * Single-attribute state sets merged into the drawable state by onCreateDrawableState whenever
     * the matching flag is true.
     */
    public static final int[] STATE_CHECKABLE = {android.R.attr.state_checkable};
    public static final int[] STATE_CHECKED = {android.R.attr.state_checked};
    public static final int[] STATE_DRAGGED = {Attr.state_dragged};
    /**
     * Assigned only in the three-argument constructor, after super returns; methods the superclass
     * constructor calls back into see it as null.
     */
    public final MaterialCardViewHelper cardHelper;
    /**
     * Changed only through toggle, which keeps the drawable state, compat shadow and listener in
     * step with it.
     */
    public boolean checked;
    public boolean dragged;
    /**
     * False until the constructor body sets it, so any setBackgroundDrawable call reaching this
     * class from the superclass constructor is ignored.
     */
    public boolean allowCustomBackground;
    public MaterialCardView(Context context) {
        this(context, null);
    }

    /**
     * Returns CardView's own radius, whereas getRadius below is overridden to read the helper's
     * value.
     */
    public float getCardViewRadius() {
        return super.getRadius();
    }

    @Override
    public ColorStateList getCardBackgroundColor() {
        return this.cardHelper.getCardBackgroundColor();
    }

    public Drawable getCheckedIcon() {
        return this.cardHelper.getCheckedIcon();
    }

    public ColorStateList getCheckedIconTint() {
        return this.cardHelper.getCheckedIconTint();
    }

    /**
     * Content padding is held by the helper; the overridden setContentPadding stores it there, and
     * only setPaddingInternal writes CardView's real padding.
     */
    @Override
    public int getContentPaddingBottom() {
        return this.cardHelper.getContentPadding().bottom;
    }

    @Override
    public int getContentPaddingLeft() {
        return this.cardHelper.getContentPadding().left;
    }

    @Override
    public int getContentPaddingRight() {
        return this.cardHelper.getContentPadding().right;
    }

    @Override
    public int getContentPaddingTop() {
        return this.cardHelper.getContentPadding().top;
    }

    public float getProgress() {
        return this.cardHelper.getProgress();
    }

    @Override
    public float getRadius() {
        return this.cardHelper.getRadius();
    }

    public ColorStateList getRippleColor() {
        return this.cardHelper.getRippleColor();
    }

    public ShapeAppearanceModel getShapeAppearanceModel() {
        return this.cardHelper.getShapeAppearanceModel();
    }

    @Deprecated
    public int getStrokeColor() {
        return this.cardHelper.getStrokeColor();
    }

    public ColorStateList getStrokeColorStateList() {
        return this.cardHelper.getStrokeColorStateList();
    }

    public int getStrokeWidth() {
        return this.cardHelper.getStrokeWidth();
    }

    /**
     * The null check covers calls made during superclass construction, such as drawable state
     * creation, before cardHelper is assigned; it then reports not checkable.
     */
    public boolean isCheckable() {
        MaterialCardViewHelper cardViewHelper = this.cardHelper;
        return cardViewHelper != null && cardViewHelper.isCheckable();
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    public boolean isDragged() {
        return this.dragged;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Passes the helper's card elevation to MenuPositions once the view is attached.
        MenuPositions.setParentAbsoluteElevation(this, this.cardHelper.getCardElevation());
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Room for the checkable, checked and dragged states.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 3);
        // Each flag adds its state only when true; the three extra slots reserved above leave room
        // even when all three apply at once.
        if (isCheckable()) {
            mergeDrawableStates(drawableState, STATE_CHECKABLE);
        }
        if (isChecked()) {
            mergeDrawableStates(drawableState, STATE_CHECKED);
        }
        if (isDragged()) {
            mergeDrawableStates(drawableState, STATE_DRAGGED);
        }
        return drawableState;
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports the class as CardView together with the checked flag to accessibility services.
        event.setClassName(CardView.class.getName());
        event.setChecked(isChecked());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Exposes checkable, clickable and checked so accessibility services can present the card
        // as a toggle.
        info.setClassName(CardView.class.getName());
        info.setCheckable(isCheckable());
        info.setClickable(isClickable());
        info.setChecked(isChecked());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Gives the helper the final measured size after CardView has measured itself.
        this.cardHelper.setMeasurements(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void setBackground(Drawable drawable) {
        setBackgroundDrawable(drawable);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        // When allowed, the first custom background logs once and marks the helper, later calls
        // skip that; when not allowed, the drawable is dropped.
        if (this.allowCustomBackground) {
            if (!this.cardHelper.hasCustomBackground()) {
                Log.i("MaterialCardView", "Setting a custom background is not supported.");
                this.cardHelper.setCustomBackground(true);
            }
            super.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Writes the background straight to CardView, skipping the allowCustomBackground check and the
     * custom-background flag.
     */
    public void setBackgroundInternal(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
    }

    @Override
    public void setCardBackgroundColor(int color) {
        // An int colour is wrapped as a single-colour state list so both overloads reach the
        // helper the same way.
        this.cardHelper.setCardBackgroundColor(ColorStateList.valueOf(color));
    }

    @Override
    public void setCardElevation(float elevation) {
        // Super first so CardView holds the new elevation before the helper recomputes from it.
        super.setCardElevation(elevation);
        this.cardHelper.updateElevation();
    }

    public void setCheckable(boolean checkable) {
        this.cardHelper.setCheckable(checkable);
    }

    @Override
    public void setChecked(boolean checked) {
        // Goes through toggle only when the value differs, so the listener fires only on a real
        // change; if the card is not checkable, setChecked(true) leaves isChecked() false.
        if (this.checked != checked) {
            toggle();
        }
    }

    public void setCheckedIcon(Drawable resourceId) {
        this.cardHelper.setCheckedIcon(resourceId);
    }

    public void setCheckedIconResource(int resourceId) {
        this.cardHelper.setCheckedIcon(AppCompatResources.getDrawable(getContext(), resourceId));
    }

    public void setCheckedIconTint(ColorStateList resourceId) {
        this.cardHelper.setCheckedIconTint(resourceId);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        this.cardHelper.updateClickable();
    }

    @Override
    public void setContentPadding(int left, int top, int right, int bottom) {
        this.cardHelper.setContentPadding(left, top, right, bottom);
    }

    public void setDragged(boolean dragged) {
        // No-op when unchanged; otherwise refreshes the drawable state for STATE_DRAGGED, updates
        // the compat shadow and redraws.
        if (this.dragged != dragged) {
            this.dragged = dragged;
            refreshDrawableState();
            updateElevationCompat();
            invalidate();
        }
    }

    @Override
    public void setMaxCardElevation(float maxCardElevation) {
        super.setMaxCardElevation(maxCardElevation);
        this.cardHelper.updateMaxElevation();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        // Corner overlap and compat padding both change CardView's insets, so the helper
        // recomputes maximum elevation and insets after super applies the flag.
        super.setPreventCornerOverlap(preventCornerOverlap);
        this.cardHelper.updateMaxElevation();
        this.cardHelper.updateInsets();
    }

    public void setProgress(float progress) {
        this.cardHelper.setProgress(progress);
    }

    @Override
    public void setRadius(float radius) {
        // The radius is kept both in CardView and in the helper.
        super.setRadius(radius);
        this.cardHelper.setRadius(radius);
    }

    public void setRippleColor(ColorStateList rippleColor) {
        this.cardHelper.setRippleColor(rippleColor);
    }

    public void setRippleColorResource(int rippleColorResourceId) {
        this.cardHelper.setRippleColor(AppCompatResources.getColorStateList(getContext(), rippleColorResourceId));
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        this.cardHelper.setShapeAppearanceModel(shapeAppearanceModel);
    }

    public void setStrokeColor(int strokeColor) {
        this.cardHelper.setStrokeColor(ColorStateList.valueOf(strokeColor));
    }

    public void setStrokeWidth(int strokeWidth) {
        this.cardHelper.setStrokeWidth(strokeWidth);
    }

    @Override
    public void setUseCompatPadding(boolean useCompatPadding) {
        super.setUseCompatPadding(useCompatPadding);
        this.cardHelper.updateMaxElevation();
        this.cardHelper.updateInsets();
    }

    @Override
    public void toggle() {
        // Disabled or non-checkable cards ignore the toggle; otherwise the flag flips before the
        // drawable state refresh, shadow update and listener call, so the listener sees the new
        // value.
        if (isCheckable() && isEnabled()) {
            this.checked = !this.checked;
            refreshDrawableState();
            updateElevationCompat();
            OnCheckedChangeListener listener = this.onCheckedChangeListener;
            if (listener != null) {
                listener.onCheckedChanged(this, this.checked);
            }
        }
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        // Falls back to the materialCardViewStyle theme attribute for defaults.
        this(context, attrs, Attr.materialCardViewStyle);
    }

    /**
     * Writes CardView's real content padding, unlike the overridden setContentPadding, which only
     * updates the helper.
     */
    public void setPaddingInternal(int left, int top, int right, int bottom) {
        super.setContentPadding(left, top, right, bottom);
    }

    @Override
    public void setCardBackgroundColor(ColorStateList color) {
        this.cardHelper.setCardBackgroundColor(color);
    }

    public void setStrokeColor(ColorStateList color) {
        this.cardHelper.setStrokeColor(color);
    }

    /**
     * Null means no listener; toggle checks before calling.
     */
    public OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Style resource used when neither the attributes nor the theme attribute supply values.
     */
    public static final int DEFAULT_STYLE_RES = ProductListFragment.Widget_MaterialComponents_CardView;


    public MaterialCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The themed context is created before super, so CardView itself is built with the default
        // style applied.
        super(ThemeEnforcement.createThemedContext(context, attrs, defStyleAttr, DEFAULT_STYLE_RES), attrs, defStyleAttr);
        checked = false;
        dragged = false;
        allowCustomBackground = true;

        // Obtained before the helper exists and recycled right after loadFromAttributes, so the
        // array must not be used past that point.
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(
                getContext(),
                attrs,
                OfflineView.MaterialCardView,
                defStyleAttr,
                DEFAULT_STYLE_RES
        );

        cardHelper = new MaterialCardViewHelper(this, attrs, defStyleAttr, DEFAULT_STYLE_RES);
        // Reads through super because the overridden getters would ask the helper, which holds no
        // values yet.
        cardHelper.setCardBackgroundColor(super.getCardBackgroundColor());
        cardHelper.setContentPadding(
                super.getContentPaddingLeft(),
                super.getContentPaddingTop(),
                super.getContentPaddingRight(),
                super.getContentPaddingBottom()
        );
        // Attributes are loaded after the seeding above, then the array is returned with recycle.
        cardHelper.loadFromAttributes(attributes);
        attributes.recycle();
    }

    public final void updateElevationCompat() {
        // Runs only above API 26: on API 26 itself nothing happens, on API 28 the helper's compat
        // shadow is updated.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            cardHelper.updateCompatShadow();
        }
    }

    /**
     * Called by toggle after a real change with the card and its new checked value.
     */
    public interface OnCheckedChangeListener {

        void onCheckedChanged(MaterialCardView card, boolean checked);
    }
}
