package io.bidmachine.util;

import java.lang.ref.WeakReference;

/**
 * The activity the app shows last (held weakly), for flows that need an activity rather than a
 * context.
 */
public final class ActivityTracker {

    public static volatile WeakReference<?> activityRef;

    private ActivityTracker() {
    }
}
