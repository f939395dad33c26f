/*
 * Picks and runs one indicator animation according to the type held in the shared indicatorParams.
 * basic() plays it to completion with start(), and interactive(progress) seeks it to a given
 * fraction instead. Both set the mode fields first and then call playAnimation(), which dispatches
 * to one play method per type. Each play method reads its inputs from indicatorParams, configures
 * a builder obtained from valueController, applies the mode, and stores the result in
 * currentAnimator so that end() can stop it. The worm, thin worm, slide, swap and drop types turn
 * dot positions into pixel coordinates through CoordinateHelper.
 */
package app.animation;

import indicator.IndicatorParams;
import indicator.Orientation;
import coordinate.CoordinateHelper;
import animation.Animation;
import animation.AnimationType;

public class AnimationManager {

    /**
     * Last animation configured by a play method. It stays null until one runs, and the NONE type
     * does not replace it, so end() may still reach an earlier animation.
     */
    public Animation currentAnimator;
    public ValueController valueController;
    public IndicatorParams indicatorParams;
    public ValueController.Listener listener;

    /**
     * Fraction handed to progress() while isInteractive is set; basic() resets it to 0.
     */
    public float interactiveProgress;
    /**
     * Chooses between seeking with progress() and running with start() in every play method. It is
     * separate from indicatorParams.isInteractiveAnimation(), which only decides which positions
     * are animated.
     */
    public boolean isInteractive;

    /**
     * The same listener goes to the ValueController and is also kept here, so the NONE case can
     * notify it directly.
     */
    public AnimationManager(IndicatorParams indicatorParams, ValueController.Listener listener) {
        this.valueController = new ValueController(listener);
        this.listener = listener;
        this.indicatorParams = indicatorParams;
    }

    public void basic() {
        isInteractive = false;
        interactiveProgress = 0;
        playAnimation();
    }

    public void interactive(float progress) {
        isInteractive = true;
        interactiveProgress = progress;
        playAnimation();
    }

    /**
     * Does nothing before the first animation has been configured.
     */
    public void end() {
        if (currentAnimator != null) {
            currentAnimator.end();
        }
    }

    /**
     * The switch has no default case, so a type outside these cases builds nothing and leaves
     * currentAnimator unchanged.
     */
    public final void playAnimation() {
        AnimationType type = indicatorParams.getAnimationType();

        switch (type) {
            case NONE:
                // No animation is built; the listener is called once with a null value.
                listener.onValueUpdated(null);
                break;

            case COLOR:
                playColorAnimation();
                break;

            case SCALE:
                playScaleAnimation();
                break;

            case WORM:
                playWormAnimation();
                break;

            case FILL:
                playFillAnimation();
                break;
            case SLIDE:
                playSlideAnimation();
                break;
            case THIN_WORM:
                playThinWormAnimation();
                break;
            case DROP:
                playDropAnimation();
                break;
            case SWAP:
                playSwapAnimation();
                break;
            case SCALE_DOWN:
                playScaleDownAnimation();
                break;
        }
    }

    public final void playColorAnimation() {
        int selectedColor = indicatorParams.getSelectedColor();
        int unselectedColor = indicatorParams.getUnselectedColor();
        long duration = indicatorParams.getAnimationDuration();

        // Runs from the unselected color to the selected color over the configured duration.
        Animation animation = valueController.color()
                .with(unselectedColor, selectedColor)
                .duration(duration);

        // Interactive mode jumps to a fixed fraction without running; basic mode starts the timed
        // animation. Every play method below repeats this choice.
        if (isInteractive) {
            animation.progress(interactiveProgress);
        } else {
            animation.start();
        }

        currentAnimator = animation;
    }

    public final void playScaleAnimation() {
        int selectedColor = indicatorParams.getSelectedColor();
        int unselectedColor = indicatorParams.getUnselectedColor();
        int radius = indicatorParams.getRadius();
        float scaleFactor = indicatorParams.getScaleFactor();
        long duration = indicatorParams.getAnimationDuration();

        Animation animation = valueController.scale()
                .with(unselectedColor, selectedColor, radius, scaleFactor)
                .duration(duration);

        if (isInteractive) {
            animation.progress(interactiveProgress);
        } else {
            animation.start();
        }

        currentAnimator = animation;
    }

    public final void playWormAnimation() {
        // During an interactive animation the worm goes from the current selection to the position
        // being selected. Otherwise it replays the finished change from the last selected to the
        // now selected position; for example, last selected 0 and selected 2 give positions 0 and
        // 2.
        int selectPosition;
        if (indicatorParams.isInteractiveAnimation()) {
            selectPosition = indicatorParams.getSelectedPosition();
        } else {
            selectPosition = indicatorParams.getLastSelectedPosition();
        }

        int selectingPosition;
        if (indicatorParams.isInteractiveAnimation()) {
            selectingPosition = indicatorParams.getSelectingPosition();
        } else {
            selectingPosition = indicatorParams.getSelectedPosition();
        }

        int fromCoordinate = CoordinateHelper.getCoordinate(indicatorParams, selectPosition);
        int toCoordinate = CoordinateHelper.getCoordinate(indicatorParams, selectingPosition);
        // Direction flag: moving from position 1 to 3 gives true, while 3 to 1 or two equal
        // positions give false.
        boolean isRightSide = selectingPosition > selectPosition;

        int radius = indicatorParams.getRadius();
        long duration = indicatorParams.getAnimationDuration();
        Animation animation = valueController.worm()
                .with(fromCoordinate, toCoordinate, radius, isRightSide)
                .duration(duration);

        if (isInteractive) {
            animation.progress(interactiveProgress);
        } else {
            animation.start();
        }

        currentAnimator = animation;
    }

    public final void playThinWormAnimation() {
        // Uses the same position choice as the worm animation.
        int selectPosition;
        if (indicatorParams.isInteractiveAnimation()) {
            selectPosition = indicatorParams.getSelectedPosition();
        } else {
            selectPosition = indicatorParams.getLastSelectedPosition();
        }

        int selectingPosition;
        if (indicatorParams.isInteractiveAnimation()) {
            selectingPosition = indicatorParams.getSelectingPosition();
        } else {
            selectingPosition = indicatorParams.getSelectedPosition();
        }

        int fromCoordinate = CoordinateHelper.getCoordinate(indicatorParams, selectPosition);
        int toCoordinate = CoordinateHelper.getCoordinate(indicatorParams, selectingPosition);
        // Same direction rule as the worm: true only when the target position is greater.
        boolean isRightSide = selectingPosition > selectPosition;

        int radius = indicatorParams.getRadius();
        long duration = indicatorParams.getAnimationDuration();
        Animation animation = valueController.thinWorm()
                .with(fromCoordinate, toCoordinate, radius, isRightSide)
                .duration(duration);

        if (isInteractive) {
            animation.progress(interactiveProgress);
        } else {
            animation.start();
        }

        currentAnimator = animation;
    }

    public final void playFillAnimation() {
        int selectedColor = indicatorParams.getSelectedColor();
        int unselectedColor = indicatorParams.getUnselectedColor();
        int radius = indicatorParams.getRadius();
        int stroke = indicatorParams.getStroke();
        long duration = indicatorParams.getAnimationDuration();

        // Fill also receives the stroke width, beside both colors and the radius.
        Animation animation = valueController.fill()
                .with(unselectedColor, selectedColor, radius, stroke)
                .duration(duration);

        if (isInteractive) {
            animation.progress(interactiveProgress);
        } else {
            animation.start();
        }

        currentAnimator = animation;
    }

    public final void playSlideAnimation() {
        // Uses the same position choice as the worm, but slide needs only the two coordinates,
        // with no radius or direction.
        int selectPosition;
        if (indicatorParams.isInteractiveAnimation()) {
            selectPosition = indicatorParams.getSelectedPosition();
        } else {
            selectPosition = indicatorParams.getLastSelectedPosition();
        }

        int selectingPosition;
        if (indicatorParams.isInteractiveAnimation()) {
            selectingPosition = indicatorParams.getSelectingPosition();
        } else {
            selectingPosition = indicatorParams.getSelectedPosition();
        }

        int fromCoordinate = CoordinateHelper.getCoordinate(indicatorParams, selectPosition);
        int toCoordinate = CoordinateHelper.getCoordinate(indicatorParams, selectingPosition);
        long duration = indicatorParams.getAnimationDuration();

        Animation animation = valueController.slide()
                .with(fromCoordinate, toCoordinate)
                .duration(duration);

        if (isInteractive) {
            animation.progress(interactiveProgress);
        } else {
            animation.start();
        }

        currentAnimator = animation;
    }

    public final void playSwapAnimation() {
        // Uses the same position choice as the worm; swap also takes just the two coordinates.
        int selectPosition;
        if (indicatorParams.isInteractiveAnimation()) {
            selectPosition = indicatorParams.getSelectedPosition();
        } else {
            selectPosition = indicatorParams.getLastSelectedPosition();
        }

        int selectingPosition;
        if (indicatorParams.isInteractiveAnimation()) {
            selectingPosition = indicatorParams.getSelectingPosition();
        } else {
            selectingPosition = indicatorParams.getSelectedPosition();
        }

        int fromCoordinate = CoordinateHelper.getCoordinate(indicatorParams, selectPosition);
        int toCoordinate = CoordinateHelper.getCoordinate(indicatorParams, selectingPosition);
        long duration = indicatorParams.getAnimationDuration();

        Animation animation = valueController.swap()
                .with(fromCoordinate, toCoordinate)
                .duration(duration);

        if (isInteractive) {
            animation.progress(interactiveProgress);
        } else {
            animation.start();
        }

        currentAnimator = animation;
    }

    public final void playScaleDownAnimation() {
        int selectedColor = indicatorParams.getSelectedColor();
        int unselectedColor = indicatorParams.getUnselectedColor();
        int radius = indicatorParams.getRadius();
        float scaleFactor = indicatorParams.getScaleFactor();
        long duration = indicatorParams.getAnimationDuration();

        // Takes the same inputs as the scale animation but uses the scaleDown builder.
        Animation animation = valueController.scaleDown()
                .with(unselectedColor, selectedColor, radius, scaleFactor)
                .duration(duration);

        if (isInteractive) {
            animation.progress(interactiveProgress);
        } else {
            animation.start();
        }

        currentAnimator = animation;
    }

    public final void playDropAnimation() {
        // Uses the same position choice as the worm animation.
        int selectPosition;
        if (indicatorParams.isInteractiveAnimation()) {
            selectPosition = indicatorParams.getSelectedPosition();
        } else {
            selectPosition = indicatorParams.getLastSelectedPosition();
        }

        int selectingPosition;
        if (indicatorParams.isInteractiveAnimation()) {
            selectingPosition = indicatorParams.getSelectingPosition();
        } else {
            selectingPosition = indicatorParams.getSelectedPosition();
        }

        int fromCoordinate = CoordinateHelper.getCoordinate(indicatorParams, selectPosition);
        int toCoordinate = CoordinateHelper.getCoordinate(indicatorParams, selectingPosition);

        // Padding on the cross axis: top padding for horizontal indicators, left padding for any
        // other orientation.
        int padding = indicatorParams.getPaddingTop();
        if (indicatorParams.getOrientation() != Orientation.HORIZONTAL) {
            padding = indicatorParams.getPaddingLeft();
        }

        int radius = indicatorParams.getRadius();
        long duration = indicatorParams.getAnimationDuration();
        // Unlike the other types, duration is set here before with(). The third and fourth values
        // add the padding to radius*3 and to radius; with radius 6 and padding 4 they are 22 and
        // 10.
        Animation animation = valueController.drop()
                .duration(duration)
                .with(fromCoordinate, toCoordinate, radius * 3 + padding, radius + padding, radius);

        if (isInteractive) {
            animation.progress(interactiveProgress);
        } else {
            animation.start();
        }

        currentAnimator = animation;
    }
}
