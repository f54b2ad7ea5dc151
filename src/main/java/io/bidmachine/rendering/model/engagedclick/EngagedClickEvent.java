/*
 * Immutable record of one engaged click: when it happened, the scoring config, the creative
 * profile, the tracking object and whether it was interactive. Only profile is null-checked at
 * construction; the other references are stored as passed.
 */
package io.bidmachine.rendering.model.engagedclick;

import androidx.annotation.NonNull;

import io.bidmachine.EngagedClickTrackingObjectImpl;

import java.util.Objects;

public final class EngagedClickEvent {

    public final long timestamp;
    public final @NonNull ClickScoreConfig scoreConfig;
    public final @NonNull EngagedClickProfile profile;
    public final @NonNull EngagedClickTrackingObjectImpl trackingObject;

    public final boolean interactive;

    public EngagedClickEvent(
            long timestamp,
            @NonNull ClickScoreConfig scoreConfig,
            @NonNull EngagedClickProfile profile,
            @NonNull EngagedClickTrackingObjectImpl trackingObject,
            boolean interactive
    ) {
        this.timestamp = timestamp;
        this.scoreConfig = scoreConfig;
        this.profile = Objects.requireNonNull(profile);
        this.trackingObject = trackingObject;
        this.interactive = interactive;
    }

}
