/*
 * Process-wide holder of the lifecycle state that ActivityLifecycleListener writes: the current
 * activity, the last event, the count of started activities and an optional listener.
 * getDiagnostics snapshots that state into a map for self-diagnostics. setOnLifecycleListener lets
 * a listener attached late catch up, and raises flags on SelfDiagnosticsCore's timer to describe
 * the state it found.
 */
package games.my.mrgs.internal.lifecycle;

import android.app.Activity;
import android.util.Log;

import app.delegate.TaggedDelegate;

import games.my.mrgs.internal.diagnostics.SelfDiagnosticsCore;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityLifecycleTracker {
    public static final int INITIAL_COUNT = 0;
    public static volatile ActivityLifecycleTracker instance;
    public Activity currentActivity;
    public TaggedDelegate listener;
    public volatile LifecycleEvent lastEvent = null;
    public final AtomicInteger activityCount = new AtomicInteger(0);
    public HashMap blockingCondition = null;

    /**
     * Double-checked locking on the volatile field ensures that concurrent first calls still
     * create only one tracker.
     */
    public static ActivityLifecycleTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityLifecycleTracker.class) {
                if (instance == null) {
                    instance = new ActivityLifecycleTracker();
                }
            }
        }
        return instance;
    }

    public final HashMap getDiagnostics() {
        Activity activity = this.currentActivity;
        LifecycleEvent lifecycleEvent = this.lastEvent;
        HashMap map = new HashMap<>();
        // A missing activity or event is stored as a null value, and the blockingCondition key
        // appears only after it has been set.
        map.put("currentActivity", activity != null ? activity.getClass().getName() : null);
        map.put("activitiesCount", Integer.valueOf(this.activityCount.get()));
        map.put("lastEvent", lifecycleEvent != null ? lifecycleEvent.name() : null);
        HashMap map2 = this.blockingCondition;
        if (map2 != null) {
            map.put("blockingCondition", map2);
        }
        return map;
    }

    // Replays the lifecycle state that was reached before the listener was set.
    public final void setOnLifecycleListener(TaggedDelegate taggedDelegate) {
        Log.d("b", "setOnLifecycleListener: " + taggedDelegate);
        this.listener = taggedDelegate;
        // If no activity or no event has been seen yet, there is nothing to replay, so only the
        // missing-lifecycle flag is set.
        if (this.currentActivity == null || this.lastEvent == null) {
            SelfDiagnosticsCore.listener.lifecycleMissing = true;
            return;
        }
        // A resume, or a stop with activities still counted, replays both the application start
        // and the resume. A start, or a pause with activities still counted, replays only the
        // start. Anything else, such as a stop at count 0, replays nothing.
        if (this.lastEvent != LifecycleEvent.ON_RESUME && (this.activityCount.get() <= 0 || this.lastEvent != LifecycleEvent.ON_STOP)) {
            if (this.lastEvent == LifecycleEvent.ON_START || (this.activityCount.get() > 0 && this.lastEvent == LifecycleEvent.ON_PAUSE)) {
                SelfDiagnosticsCore.listener.startPauseMismatch = true;
                this.listener.onApplicationStarted(this.currentActivity);
                return;
            }
            SelfDiagnosticsCore.listener.unexpectedEvent = true;
            // Only the first unexpected state is kept; later calls leave the snapshot as it is.
            if (this.blockingCondition == null) {
                this.blockingCondition = getDiagnostics();
            }
            return;
        }
        SelfDiagnosticsCore.listener.resumeStopMismatch = true;
        this.listener.onApplicationStarted(this.currentActivity);
        this.listener.onActivityResumed(this.currentActivity);
    }
}
