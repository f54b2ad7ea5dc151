/*
 * Slides a view along one axis by offsetting its translation from a baseline that saveState
 * captures. The ordinal of the direction picks the axis and sign: 0 and 1 move along X, and 2 and
 * 3 move along Y. The base picks the distance. For AnimationBase.Screen it uses the enclosing
 * screen view's size or the view's size and padding; for any other base it uses the view's own
 * width or height. Call saveState before createAnimator or applyState, because both add their
 * offsets to the saved values, which start at 0.
 */
package io.bidmachine.rendering.model.animation.effect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mbridge.msdk.thrid.okhttp.e0_2;

import io.bidmachine.rendering.utils.ScreenViewFinder;
import io.bidmachine.util.ColorUtils;

public final class SlideEffect implements AnimationEffect {

    /**
     * Baselines captured by saveState; restoreState writes back only the one on the direction's
     * axis.
     */
    public float savedTranslationX;
    public float savedTranslationY;

    public final @NonNull AnimationDirection direction;
    public final @NonNull AnimationBase base;

    public SlideEffect(@NonNull AnimationDirection direction, @NonNull AnimationBase base) {
        this.direction = direction;
        this.base = base;
    }

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void saveState(@NonNull View endTarget) {
        savedTranslationX = endTarget.getTranslationX();
        savedTranslationY = endTarget.getTranslationY();
    }

    @Override
    public boolean affectsLayout() {
        return true;
    }

    /**
     * Ordinals other than 0 to 3 leave the view untouched.
     */
    @Override
    public void restoreState(@NonNull View endTarget) {
        // Directions with ordinals 0 and 1 are horizontal, 2 and 3 are vertical
        switch (direction.ordinal()) {
            case 0:
            case 1:
                endTarget.setTranslationX(savedTranslationX);
                break;
            case 2:
            case 3:
                endTarget.setTranslationY(savedTranslationY);
                break;
        }
    }

    @Override
    public @Nullable Animator createAnimator(@NonNull View endValueView, boolean isHidingAnimation) {
        // Ordinals 0 and 2 shift negatively by the view's size, plus its left or top padding when
        // the base is Screen. Ordinals 1 and 3 shift positively by the screen view's size minus
        // that padding, and fall back to the view's own size when findScreenView returns null or
        // the base is not Screen. With the flag true, every case targets the saved translation
        // itself.
        View screenViewEnd;
        View screenViewBottom;
        switch (direction.ordinal()) {
            // Example: width 300, left padding 16, savedTranslationX 10, flag false. Screen gives
            // 10 + (-300 - 16) = -306; any other base gives 10 - 300 = -290.
            case 0:
                return ObjectAnimator.ofFloat(endValueView,
                        View.TRANSLATION_X,
                        savedTranslationX + (isHidingAnimation
                                ? 0f
                                : base == AnimationBase.Screen
                                        ? -endValueView.getWidth() - ColorUtils.getPadding(endValueView).left
                                        : -(float) endValueView.getWidth()));
            // Example: Screen base, screen view width 1080, left padding 16, saved 0, flag false
            // gives a target of 1064. If no screen view is found, the target is the view's own
            // width.
            case 1:
                return ObjectAnimator.ofFloat(endValueView,
                        View.TRANSLATION_X,
                        savedTranslationX + (isHidingAnimation
                                ? 0f
                                : base == AnimationBase.Screen
                                        && (screenViewEnd = ScreenViewFinder.findScreenView(endValueView)) != null
                                                ? screenViewEnd.getWidth() - ColorUtils.getPadding(endValueView).left
                                                : endValueView.getWidth()));
            case 2:
                return ObjectAnimator.ofFloat(endValueView,
                        View.TRANSLATION_Y,
                        savedTranslationY + (isHidingAnimation
                                ? 0f
                                : base == AnimationBase.Screen
                                        ? -endValueView.getHeight() - ColorUtils.getPadding(endValueView).top
                                        : -(float) endValueView.getHeight()));
            case 3:
                return ObjectAnimator.ofFloat(endValueView,
                        View.TRANSLATION_Y,
                        savedTranslationY + (isHidingAnimation
                                ? 0f
                                : base == AnimationBase.Screen
                                        && (screenViewBottom = ScreenViewFinder.findScreenView(endValueView)) != null
                                                ? screenViewBottom.getHeight() - ColorUtils.getPadding(endValueView).top
                                                : endValueView.getHeight()));
        }
        // Ordinals outside 0 to 3 get no animator.
        e0_2.p();
        return null;
    }

    @Override
    public void applyState(@NonNull View endTarget, boolean isHidingAnimation) {
        View screenViewStart;
        View screenViewTop;
        // Sets the translation at once with no animation. With the flag false, every direction
        // sits at its saved translation. With it true, the signs are the reverse of
        // createAnimator's for the same ordinal: 0 and 2 move positively by the screen view's size
        // minus padding, or by the view's own size, and 1 and 3 move negatively.
        switch (direction.ordinal()) {
            // Example: Screen base, screen view width 1080, left padding 16, saved 0, flag true
            // sets X to 1064. If no screen view is found, X becomes the view's width.
            case 0:
                endTarget.setTranslationX(savedTranslationX + (isHidingAnimation
                        ? base == AnimationBase.Screen
                                && (screenViewStart = ScreenViewFinder.findScreenView(endTarget)) != null
                                        ? screenViewStart.getWidth() - ColorUtils.getPadding(endTarget).left
                                        : endTarget.getWidth()
                        : 0f));
                break;
            // Example: width 300, left padding 16, saved 5, flag true. Screen gives 5 - 316 =
            // -311; other bases give 5 - 300 = -295.
            case 1:
                endTarget.setTranslationX(savedTranslationX + (isHidingAnimation
                        ? base == AnimationBase.Screen
                                ? -endTarget.getWidth() - ColorUtils.getPadding(endTarget).left
                                : -(float) endTarget.getWidth()
                        : 0f));
                break;
            case 2:
                endTarget.setTranslationY(savedTranslationY + (isHidingAnimation
                        ? base == AnimationBase.Screen
                                && (screenViewTop = ScreenViewFinder.findScreenView(endTarget)) != null
                                        ? screenViewTop.getHeight() - ColorUtils.getPadding(endTarget).top
                                        : endTarget.getHeight()
                        : 0f));
                break;
            case 3:
                endTarget.setTranslationY(savedTranslationY + (isHidingAnimation
                        ? base == AnimationBase.Screen
                                ? -endTarget.getHeight() - ColorUtils.getPadding(endTarget).top
                                : -(float) endTarget.getHeight()
                        : 0f));
                break;
        }
    }

}
