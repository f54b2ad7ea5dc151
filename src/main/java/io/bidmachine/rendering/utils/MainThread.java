package io.bidmachine.rendering.utils;

import android.os.Looper;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.utils.taskmanager.MainTaskManager;
import io.bidmachine.util.FlagRunnable;

import java.util.Objects;

public abstract class MainThread {

    public static final @NonNull MainTaskManager mainHandlerExecutor;

    static {
        mainHandlerExecutor = new MainTaskManager();
    }

    /**
     * Runs the provided runnable inline when called on the looper
     * thread of the task manager's handler, otherwise posts it
     * to that handler
     */
    public static void runOnMainThread(@NonNull Runnable runnable) {
        MainTaskManager mainHandlerTaskExecutor = mainHandlerExecutor;
        Objects.requireNonNull(mainHandlerTaskExecutor);

        try {
            // The FlagRunnable flag is cleared before the runnable is run or posted; any error
            // from doing so is swallowed.
            if (runnable instanceof FlagRunnable) {
                ((FlagRunnable) runnable).setFlag(false);
            }
        } catch (Throwable ignored) {
        }

        // On the handler's looper the runnable runs before this method returns; from any other
        // thread it is posted and runs later.
        if (Looper.myLooper() == MainTaskManager.handler.getLooper()) {
            runnable.run();
        } else {
            MainTaskManager.handler.post(runnable);
        }
    }

}
