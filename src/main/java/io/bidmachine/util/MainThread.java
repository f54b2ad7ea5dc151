/*
 * Posts each listener call to the main looper, so the listener runs later on the main thread even
 * when called from it; deliverResult just forwards to postResult.
 */
package io.bidmachine.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands results on to their listeners on the main thread.
 */
public final class MainThread {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void postResult(Result2 result, ResultListener listener) {
        handler.post(() -> listener.onResult(result));
    }

    public static void deliverResult(Result2 result, ResultListener listener) {
        postResult(result, listener);
    }
}
