/*
 * Pairs one eased timing with a raw list of steps; the timing is null-checked at construction,
 * while the steps list is stored as passed.
 */
package io.bidmachine.rendering.model.animation;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Objects;

public final class AnimationGroup {

    public final @NonNull ArrayList steps;
    public final @NonNull EasedTiming timing;


    public AnimationGroup(@NonNull EasedTiming timing, @NonNull ArrayList steps) {
        this.timing = Objects.requireNonNull(timing);
        this.steps = steps;
    }

}
