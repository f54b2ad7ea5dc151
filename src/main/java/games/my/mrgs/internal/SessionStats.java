package games.my.mrgs.internal;

import app.metrics.MetricsReporter;

import games.my.mrgs.tracker.Tracker;

/**
 * Written from its caller, the application-stop branch of lifecycle/ActivityLifecycleListener: the
 * session's stop flag and time, and the two event stores that branch sends on when the app leaves
 * the foreground (timer: the metrics reporter, which otherwise sends on its interval; buffer: the
 * tracker's pending events).
 */
public final class SessionStats {
    public static volatile boolean stopped;
    public static volatile int stopTime;
    public static final MetricsReporter timer = MetricsReporter.getInstance();
    public static final Tracker buffer = Tracker.getInstance();
}
