/*
 * Immutable summary of an engaged-click result: the action, the creative profile and where it came
 * from, optional diff scores and the interaction duration. Only action is null-checked at
 * construction, and toString renders every field.
 */
package io.bidmachine.rendering.model.engagedclick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class EngagedClickInfo {

    public final @NonNull EngagedClickAction action;
    public final @NonNull CreativeProfile profile;
    public final @NonNull ProfileSource source;
    public final @Nullable Double diffScore;
    public final @Nullable Double ambientDiff;
    public final long interactionDurationMs;

    public EngagedClickInfo(
            @NonNull EngagedClickAction action,
            @NonNull CreativeProfile profile,
            @NonNull ProfileSource source,
            @Nullable Double diffScore,
            @Nullable Double ambientDiff,
            long interactionDurationMs
    ) {
        this.action = Objects.requireNonNull(action);
        this.profile = profile;
        this.source = source;
        this.diffScore = diffScore;
        this.ambientDiff = ambientDiff;
        this.interactionDurationMs = interactionDurationMs;
    }

    @NonNull
    @Override
    public String toString() {
        // Fields appear as name - value pairs joined by commas, and null scores print as null.
        // Example tail: diffScore - null, ambientDiff - 0.4, interactionDurationMs - 1200.
        return "engagedClickAction - " + action + ", " +
                "profile - " + profile + ", " +
                "source - " + source + ", " +
                "diffScore - " + diffScore + ", " +
                "ambientDiff - " + ambientDiff + ", " +
                "interactionDurationMs - " + interactionDurationMs;
    }

}
