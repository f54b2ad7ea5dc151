package io.bidmachine.rendering.model.animation.effect;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstraction of a particular animation effect
 */
public interface AnimationEffect {

    /**
     * NoOpEffect returns false here and null from createAnimator.
     */
    boolean isAnimated();

    /**
     * Alpha reports false; slide and no-op effects report true.
     */
    boolean affectsLayout();

    /**
     * @param endValueView the {@link View} to be animated
     * @param isHidingAnimation - direction flag of the animation
     * @return {@link Animator} for this effect, may be {@code null}
     */
    @Nullable Animator createAnimator(@NonNull View endValueView, boolean isHidingAnimation);

    /**
     * Persists the initial state of the properties changed by this effect.
     *
     * @param endTarget - view opted for the operation
     */
    default void saveState(@NonNull View endTarget) {
    }

    /**
     * Restores the state persisted by {@link #saveState(View)}.
     *
     * @param endTarget - view opted for the operation
     */
    default void restoreState(@NonNull View endTarget) {
    }

    /**
     * Sets the properties changed by this effect to the values
     * for the given direction flag, without animation.
     *
     * @param endTarget - view opted for the operation
     * @param isHidingAnimation - direction flag, different values
     *         mean different preconfigured values
     */
    default void applyState(@NonNull View endTarget, boolean isHidingAnimation) {
    }

}
