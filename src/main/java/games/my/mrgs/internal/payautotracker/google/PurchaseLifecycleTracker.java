/*
 * Watches activity lifecycle events and emits on resumeSignal for the first resume and for a
 * resume after a pause lasting at least delayMillis; quick pause and resume pairs, such as
 * switching between activities, emit nothing. A pause schedules a delayed runnable on the main
 * looper that clears firstResume if still paused, and a resume cancels it. All state is read and
 * written on the main thread.
 */
package games.my.mrgs.internal.payautotracker.google;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import games.my.mrgs.MRGSLog;

import kotlin.Unit;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class PurchaseLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * False until a resume happens and again after a long pause; a resume emits only while it is
     * false.
     */
    public boolean firstResume;
    public boolean paused;
    public Runnable pendingCallback;
    /**
     * No replay and 127 extra slots with DROP_OLDEST, so tryEmit never fails; a signal sent with
     * no collector is dropped, not stored.
     */
    public final MutableSharedFlow resumeSignal = SharedFlowKt.MutableSharedFlow(0, 127, BufferOverflow.DROP_OLDEST);
    public final SharedFlow resumeFlow = FlowKt.asSharedFlow(resumeSignal);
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
            Runnable callback = pendingCallback;
            if (callback != null) {
                handler.removeCallbacks(callback);
            }

            // Reschedule the delayed check that runs after the activity stays paused
            // A pause that lasts lets the next resume signal again.
            pendingCallback = () -> {
                if (paused) firstResume = false;
            };
            handler.postDelayed(pendingCallback, delayMillis);
        } catch (Throwable ext) {
            MRGSLog.error("MRGSPurchaseTracker onActivityPaused failed: ", ext);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Runnable callback = pendingCallback;
        if (callback != null) {
            handler.removeCallbacks(callback);
        }
        pendingCallback = null;

        // Pause, then resume after 200 ms: the runnable is removed before it runs, firstResume
        // stays true and nothing is emitted. Resume after 600 ms: the runnable ran at 500 ms and
        // cleared firstResume, so a signal goes out.
        if (!firstResume) {
            try {
                resumeSignal.tryEmit(Unit.INSTANCE);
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
