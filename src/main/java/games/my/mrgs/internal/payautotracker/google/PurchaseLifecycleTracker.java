package games.my.mrgs.internal.payautotracker.google;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import games.my.mrgs.MRGSLog;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.h0_2;
import kotlinx.coroutines.flow.j_2;
import kotlinx.coroutines.flow.m0_2;

/**
 * Signals returns to the foreground. Only the first resume emits, because firstResume is set true
 * right after it; later resumes only cancel the pending pause check.
 */
public final class PurchaseLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public boolean firstResume;
    public boolean paused;
    public androidx.core.widget.b_2 pendingCallback;
    /**
     * DROP_OLDEST means an emit never has to wait on a full buffer; the oldest queued signals are
     * discarded instead.
     */
    public final m0_2 resumeSignal = j_2.a(0, 127, BufferOverflow.DROP_OLDEST);
    public final h0_2 resumeFlow = new h0_2(resumeSignal);
    public final long delayMillis;
    public final Handler handler;

    public PurchaseLifecycleTracker() {
        delayMillis = 500L;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        paused = true;

        try {
            // Removing the earlier callback first keeps at most one delayed check queued, however
            // often pauses repeat.
            androidx.core.widget.b_2 callback = pendingCallback;
            if (callback != null) {
                handler.removeCallbacks(callback);
            }

            // Reschedule the delayed check that runs after the activity stays paused
            pendingCallback = new androidx.core.widget.b_2(this, 15);
            // With delayMillis at 500, the check runs only if no resume arrives within half a
            // second of the pause.
            handler.postDelayed(pendingCallback, delayMillis);
        } catch (Throwable ext) {
            MRGSLog.error("MRGSPurchaseTracker onActivityPaused failed: ", ext);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Cancelling here keeps a pause check from firing once the activity is back in front.
        androidx.core.widget.b_2 callback = pendingCallback;
        if (callback != null) {
            handler.removeCallbacks(callback);
        }
        pendingCallback = null;

        if (!firstResume) {
            try {
                resumeSignal.e(Unit.INSTANCE);
            } catch (Throwable ext) {
                MRGSLog.error("MRGSPurchaseTracker onActivityResumed failed: ", ext);
            }
        }

        paused = false;
        firstResume = true;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
