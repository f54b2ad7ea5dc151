/*
 * Fades a view through alpha. saveState records the view's current alpha, and the animator and
 * applyState use that value as one endpoint and 0 as the other. Call saveState first, because
 * savedAlpha starts at 0.
 */
package io.bidmachine.rendering.model.animation.effect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AlphaEffect implements AnimationEffect {

    public float savedAlpha;

    @Override
    public boolean isAnimated() {
        return true;
    }

    @Override
    public void saveState(@NonNull View endTarget) {
        savedAlpha = endTarget.getAlpha();
    }

    @Override
    public boolean affectsLayout() {
        return false;
    }

    @Override
    public void restoreState(@NonNull View endTarget) {
        endTarget.setAlpha(savedAlpha);
    }

    @Override
    public @Nullable Animator createAnimator(@NonNull View endValueView, boolean isHidingAnimation) {
        // With the flag true the animator runs to savedAlpha, otherwise to 0. Only the end value
        // is given, so the animation starts from the view's current alpha.
        return ObjectAnimator.ofFloat(endValueView, View.ALPHA, isHidingAnimation ? savedAlpha : 0f);
    }

    @Override
    public void applyState(@NonNull View endTarget, boolean isHidingAnimation) {
        endTarget.setAlpha(isHidingAnimation ? 0f : savedAlpha);
    }

}
