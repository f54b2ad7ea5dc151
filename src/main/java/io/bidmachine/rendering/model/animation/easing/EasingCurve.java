/*
 * Declares one contract: supply the Android TimeInterpolator that shapes an animation's progress.
 */
package io.bidmachine.rendering.model.animation.easing;

import android.animation.TimeInterpolator;

import androidx.annotation.NonNull;

/**
 * Abstraction for easing curves
 */
public interface EasingCurve {

    @NonNull TimeInterpolator getInterpolator();

}
