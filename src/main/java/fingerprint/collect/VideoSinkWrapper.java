/*
 * Holds two tasks for a scheduled executor: pollTask runs callback if one is set, and videoSink
 * runs onTick before the deadline and onExpire afterwards.
 */
package fingerprint.collect;

import java.util.concurrent.ScheduledExecutorService;

/** Runs its callback on a schedule until it is released. */
public final class VideoSinkWrapper {
    public Runnable callback;
    public Object lastValue;
    public ScheduledExecutorService executor;
    public final Runnable pollTask = () -> {
        Runnable callback = this.callback;
        if (callback != null) {
            callback.run();
        }
    };

    public Runnable onTick;
    public Runnable onExpire;
    public long deadline;
    /** Runs onTick until the deadline, then onExpire. */
    public final Runnable videoSink = () -> {
        // The comparison is strict, so with deadline 10000 and the current time 10000 onExpire
        // runs; a null action is skipped.
        Runnable action = System.currentTimeMillis() < this.deadline ? this.onTick : this.onExpire;
        if (action != null) {
            action.run();
        }
    };

    public final void release() {
        if (this.executor != null) {
            // shutdownNow cancels pending runs, and clearing the field makes a second release do
            // nothing.
            this.executor.shutdownNow();
            this.executor = null;
        }
    }
}
