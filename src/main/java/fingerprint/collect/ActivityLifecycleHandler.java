/*
 * Keeps screen-capture callbacks or a current-activity reference in step with activity lifecycle
 * events, and `kind` picks which of the two it does. Kind 0 lazily creates one shared
 * ScreenCaptureListener, registers it on each started activity and unregisters it when that
 * activity stops. Both steps use static ScreenshotMonitor state under the class lock. Any other
 * kind stores the started or resumed activity in ActivityTracker, and it runs TransferWorker 22 on
 * resume and 23 on pause. The created, destroyed and save-state callbacks act on no kind.
 */
package fingerprint.collect;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.tasks.TransferWorker;

public final class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    public final int kind;

    public ActivityLifecycleHandler(int i) {
        this.kind = i;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        int i = this.kind;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int i = this.kind;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.kind) {
            case 0:
                return;
            default:
                try {
                    // Any Throwable is swallowed here and on resume, so a scheduling failure never
                    // reaches the lifecycle dispatch.
                    io.bidmachine.core.CoreUtils.runInBackground(new TransferWorker(23));
                } catch (Throwable th) {
                }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.kind) {
            case 0:
                return;
            default:
                try {
                    // A weak reference lets the tracked activity be garbage-collected once it is
                    // gone.
                    io.bidmachine.util.ActivityTracker.activityRef = new WeakReference<>(activity);
                    io.bidmachine.core.CoreUtils.runInBackground(new TransferWorker(22));
                } catch (Throwable th) {
                }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int i = this.kind;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 0:
                // The listener and seenPaths are static and shared by start and stop, so both are
                // read and changed under the same class lock.
                synchronized (ScreenshotMonitor.class) {
                    if (ScreenshotMonitor.listener == null) {
                        ScreenshotMonitor.listener = new ScreenCaptureListener();
                    }
                    activity.registerScreenCaptureCallback(activity.getMainExecutor(), ScreenshotMonitor.listener);
                    // Recording the activity lets onActivityStopped unregister only activities
                    // that were actually registered.
                    ScreenshotMonitor.seenPaths.add(activity);
                }
                return;
            default:
                try {
                    io.bidmachine.util.ActivityTracker.activityRef = new WeakReference<>(activity);
                } catch (Throwable th) {
                }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.kind) {
            case 0:
                synchronized (ScreenshotMonitor.class) {
                    // remove returns true only when the activity was present, so an activity that
                    // was never registered is never unregistered.
                    if (ScreenshotMonitor.seenPaths.remove(activity)) {
                        activity.unregisterScreenCaptureCallback(ScreenshotMonitor.listener);
                    }
                }
                return;
            default:
        }
    }
}
