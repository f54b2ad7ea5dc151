package io.bidmachine.util;

import android.os.Looper;

import io.bidmachine.media3.exoplayer.source.d0_2;
import io.bidmachine.util.taskmanager.handler.HandlerExecutor;

import java.util.Objects;

public abstract class TaskRunner {

    /**
     * One executor bound to the main looper, shared by every post call. requireNonNull fails class
     * initialization if there is no main looper.
     */
    public static final HandlerExecutor mainHandler = new HandlerExecutor(
            Objects.requireNonNull(Looper.getMainLooper())
    );

    /**
     * Run on main thread handler
     */
    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Posts the result for the listener on the main thread; does nothing without a listener.
     */
    public static void delivery(Result2 result, ResultListener resultListener) {
        if (resultListener == null) return;

        post(new d0_2(13, resultListener, result));
    }
}
