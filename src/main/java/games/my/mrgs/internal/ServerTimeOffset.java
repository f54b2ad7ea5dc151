/*
 * Estimates server time in seconds as device uptime plus an offset, held in a process-wide
 * singleton. updateServerTime derives the offset from a server timestamp and, the first time one
 * becomes known, writes it to SharedPreferences together with the boot time. getServerTime lazily
 * loads that cached offset when none is in memory, and returns 0 while the offset stays unknown.
 * NaN marks an unknown offset throughout.
 */
package games.my.mrgs.internal;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.SystemClock;

import games.my.mrgs.MRGSLog;

import java.util.Date;

/**
 * <p>Keeps the offset between server time and device uptime, cached in SharedPreferences</p>
 */
public final class ServerTimeOffset extends ContextWrapper {
    /**
     * Server time minus uptime, in seconds. It is volatile so getServerTime can read it without
     * taking the lock.
     */
    public volatile double timeDelta;
    public static ServerTimeOffset instance;

    /**
     * The singleton wraps the application context, not the caller's context, so it does not keep
     * the caller's context alive.
     */
    public static synchronized ServerTimeOffset getInstance(Context context) {
        ServerTimeOffset serverTimeOffset = instance;
        if (serverTimeOffset == null) {
            serverTimeOffset = new ServerTimeOffset(context.getApplicationContext());
            serverTimeOffset.timeDelta = Double.NaN;
            instance = serverTimeOffset;
        }
        return serverTimeOffset;
    }

    public ServerTimeOffset(Context context) {
        super(context);
    }

    /**
     * Current time approximation
     *
     * @return Current time approximation
     */
    public final long getServerTime() {
        // Double-checked read: the unlocked check skips locking once the delta is known, and the
        // recheck under the lock keeps two threads from both loading the preferences.
        double storedTimeDelta = timeDelta;
        if (Double.isNaN(storedTimeDelta)) {
            synchronized (this) {
                storedTimeDelta = timeDelta;
                if (Double.isNaN(storedTimeDelta)) {
                    // try to load persistent
                    storedTimeDelta = loadCachedTimeDelta();
                    // A failed load stores NaN again, so the next call retries the load.
                    timeDelta = storedTimeDelta;
                }
            }
        }
        if (Double.isNaN(storedTimeDelta)) {
            return 0;
        }
        // Example: with a delta of 1000.0 and an uptime of 5000 ms, this returns (long)(5.0 +
        // 1000.0) = 1005.
        return (long) (SystemClock.elapsedRealtime() / 1000.0 + storedTimeDelta);
    }

    /**
     * serverTime is taken as seconds, because it is subtracted from millisecond clocks divided by
     * 1000.
     */
    public final synchronized void updateServerTime(long serverTime) {
        double currentTime = (double) serverTime;
        // This delta is measured against uptime, which keeps counting when the wall clock is
        // changed. The wall-clock delta on the next line is only persisted, never used for the
        // returned time.
        double newTimeDelta = currentTime - SystemClock.elapsedRealtime() / 1000.0;
        double wallTimeDelta = currentTime - System.currentTimeMillis() / 1000.0;
        // check the time delta change
        double previousTimeDelta = timeDelta;
        boolean notLoaded = Double.isNaN(previousTimeDelta);
        // A new delta within 1 second of the current one is ignored. Example: a stored 1000.4 and
        // a new 1001.2 differ by 0.8, so nothing changes.
        if (!notLoaded && Math.abs(previousTimeDelta - newTimeDelta) <= 1) {
            return;
        }
        timeDelta = newTimeDelta;
        // only the first known delta is persisted
        if (notLoaded) {
            // Holds the wall-clock time of boot in milliseconds, which is stored below in seconds;
            // the deltas are truncated to whole seconds.
            long boottimeSec = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            long timedeltaRealtime = (long) newTimeDelta;
            long timedeltaWall = (long) wallTimeDelta;
            MRGSLog.d("Saving server time delta: " + (timedeltaRealtime));
            SharedPreferences prefs = getSharedPreferences("mrgs_server_time_delta", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit()
                    .putLong("boot", boottimeSec / 1000)
                    .putLong("realtime", timedeltaRealtime)
                    .putLong("wall", timedeltaWall);
            // apply writes to disk asynchronously, so this synchronized method does not wait on
            // storage.
            editor.apply();
        }
    }

    /**
     * A cached delta is used only if the device has not rebooted since it was saved, because the
     * delta is relative to uptime, which restarts at boot. The boot time recomputed now must be
     * within 5 seconds of the stored one. Example: stored boot 1000 and current 1003 pass; 1010
     * fails, and NaN is returned, as it also is when nothing was saved.
     */
    public final double loadCachedTimeDelta() {
        SharedPreferences prefs = getSharedPreferences("mrgs_server_time_delta", Context.MODE_PRIVATE);
        if (prefs.contains("boot")) {
            long timeDeltaWall = prefs.getLong("wall", 0);
            long timeDeltaBoot = prefs.getLong("boot", 0);
            long timeDeltaRealtime = prefs.getLong("realtime", 0);
            long resolvedBoottime = (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000;
            if (Math.abs(timeDeltaBoot - resolvedBoottime) < 5) {
                MRGSLog.d("Cached time delta: " + timeDeltaRealtime + ". Now is " + new Date((long) (SystemClock.elapsedRealtime() / 1000.0 + timeDeltaRealtime) * 1000));
                return timeDeltaRealtime;
            }
        }
        return Double.NaN;
    }
}
