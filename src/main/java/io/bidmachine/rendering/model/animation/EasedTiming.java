package io.bidmachine.rendering.model.animation;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.model.animation.easing.EasingCurve;

/**
 * Combined model of easing curve and duration for an animation
 */
public final class EasedTiming {

    public final @NonNull EasingCurve easing;
    /**
     * Stored without a range check, so zero or negative durations pass through unchanged.
     */
    public final long durationMs;


    public EasedTiming(@NonNull EasingCurve easing, long durationMs) {
        this.easing = easing;
        this.durationMs = durationMs;
    }

}
