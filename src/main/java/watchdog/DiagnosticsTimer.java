package watchdog;

import android.os.Handler;
import android.os.Looper;

import games.my.mrgs.internal.diagnostics.DiagnosticsTask;

import java.util.HashMap;

/**
 * The SDK's self-diagnostics: what the start-up steps have reached, and the time limits after
 * which a step that has not finished is reported as a failed test through the callback.
 */
public final class DiagnosticsTimer {
    /** told (test, reason, diagnostics) when a test fails */
    public final Object callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable initializationTimeoutCheck = new DiagnosticsTask(this, 0);
    public final Runnable trackingTimeoutCheck = new DiagnosticsTask(this, 1);
    /** the application-run test */
    public final Runnable timeoutTask = new DiagnosticsTask(this, 2);

    public volatile boolean providerCreated;
    public volatile boolean applicationFound;
    public volatile boolean lifecycleWatcherStarted;
    public volatile boolean initializationStarted;
    public volatile boolean initializationFinished;
    public volatile boolean trackingStarted;
    public volatile boolean lifecycleMissing;
    public volatile boolean startPauseMismatch;
    public volatile boolean unexpectedEvent;
    public volatile boolean resumeStopMismatch;
    public volatile boolean stopped;

    public DiagnosticsTimer(Object callback) {
        this.callback = callback;
    }

    public HashMap getDiagnostics() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("providerCreated", providerCreated);
        map.put("applicationFound", applicationFound);
        map.put("lifecycleWatcherStarted", lifecycleWatcherStarted);
        map.put("initializationStarted", initializationStarted);
        map.put("initializationFinished", initializationFinished);
        map.put("trackingStarted", trackingStarted);
        map.put("lifecycleMissing", lifecycleMissing);
        map.put("startPauseMismatch", startPauseMismatch);
        map.put("unexpectedEvent", unexpectedEvent);
        map.put("resumeStopMismatch", resumeStopMismatch);
        return map;
    }
}
