package io.bidmachine.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.bidmachine.Executable;

/**
 * The ad SDK's threads: the main-thread handler and one background executor.
 */
public final class CoreUtils {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    private CoreUtils() {
    }

    public static void runInBackground(Runnable runnable) {
        background.execute(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Runs the executable with the context on the background thread; nothing runs without a context.
     */
    public static void runWithContext(Context context, Executable executable) {
        if (context != null) {
            runInBackground(() -> executable.execute(context));
        }
    }
}
