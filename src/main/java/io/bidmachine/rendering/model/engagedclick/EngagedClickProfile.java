/*
 * Pairs a creative profile with the source that produced it. DEFAULT is built once in the static
 * initializer as REGULAR with source NONE and is returned when no classification applies.
 */
package io.bidmachine.rendering.model.engagedclick;

import androidx.annotation.NonNull;

/**
 * Dataset with profile and profile source
 * for further usage
 */
public final class EngagedClickProfile {

    public static final @NonNull EngagedClickProfile DEFAULT;

    static {
        DEFAULT = new EngagedClickProfile(CreativeProfile.REGULAR, ProfileSource.NONE);
    }

    public final @NonNull CreativeProfile profile;
    public final @NonNull ProfileSource source;

    public EngagedClickProfile(@NonNull CreativeProfile profile, @NonNull ProfileSource source) {
        this.profile = profile;
        this.source = source;
    }

}
