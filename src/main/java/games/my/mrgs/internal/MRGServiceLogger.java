/*
 * Keeps three switches read from Log.isLoggable for the "MRGService" tags and writes messages and
 * caller traces to Logcat when the service is debuggable or a switch allows. The same flags choose
 * which system window insets onApplyWindowInsets adds to a view's padding, and traceFunctions also
 * guards runPending against re-entry. What delegate holds depends on the method using it: a
 * LogListener, an insets listener to forward to, or, in mode 1, a queue of pending Runnables.
 */
package games.my.mrgs.internal;

import android.util.Log;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import games.my.mrgs.MRGService;
import games.my.mrgs.internal.logger.LogListener;
import com.google.android.material.internal.ViewUtils;

import java.util.ArrayDeque;

public final class MRGServiceLogger implements ViewUtils.OnApplyWindowInsetsListener {

    public static MRGServiceLogger instance;
    public boolean verboseEnabled;
    public boolean debugEnabled;
    public boolean traceFunctions;
    public Object delegate;

    /**
     * Lazily builds the shared instance in mode 0 with double-checked locking; the second read
     * under the class lock stops two threads from both constructing one.
     */
    public static MRGServiceLogger getInstance() {
        MRGServiceLogger result = instance;
        if (result == null) {
            synchronized (MRGServiceLogger.class) {
                result = instance;
                if (result == null)
                    instance = result = new MRGServiceLogger(0);
            }
        }
        return result;
    }

    // Mode 1 sets up a pending task queue; any other mode reads the log levels.
    public MRGServiceLogger(int mode) {
        switch (mode) {
            case 1:
                verboseEnabled = true;
                delegate = new ArrayDeque<Runnable>();
                return;
            default:
                // Each isLoggable call sits in its own try, so one failing lookup leaves only that
                // flag false while the others are still read.
                try {
                    verboseEnabled = Log.isLoggable("MRGService", Log.VERBOSE);
                } catch (Throwable t) {
                    // ignore
                }
                try {
                    debugEnabled = Log.isLoggable("MRGService", Log.DEBUG);
                } catch (Throwable t) {
                    // ignore
                }
                try {
                    traceFunctions = Log.isLoggable("MRGService.function", Log.VERBOSE);
                } catch (Throwable t) {
                    // ignore
                }
                return;
        }
    }

    public void logFunctionCall(boolean logAlways) {
        if (MRGService.getInstance().isDebuggable() || logAlways || traceFunctions) {
            // Index 0 is this method, so stack[3] is the frame three calls above it.
            StackTraceElement[] stack = new Throwable().fillInStackTrace().getStackTrace();
            Log.d("MRGService.function", stack[3].getClassName() + "." + stack[3].getMethodName() + ":" + stack[3].getLineNumber());
        }
    }

    public void log(String message) {
        if (MRGService.getInstance().isDebuggable() || debugEnabled) {
            Log.d("MRGService", message);
        }
        // The listener gets the message after the Logcat check, whether or not anything was
        // written there.
        LogListener logListener = (LogListener) delegate;
        if (logListener != null) {
            logListener.onLog(message);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat inWindowInsets, ViewUtils.RelativePadding initialPadding) {
        // Each flag adds one inset side: bottom for verboseEnabled, left for debugEnabled and
        // right for traceFunctions, with left and right swapped onto end and start for a
        // right-to-left view; for example, with only traceFunctions set, a left-to-right view with
        // a right inset of 24 gets its end padding raised by 24.
        if (verboseEnabled) {
            initialPadding.bottom += inWindowInsets.getSystemWindowInsetBottom();
        }
        boolean rtl = ViewUtils.isLayoutRtl(view);
        if (debugEnabled) {
            if (rtl) {
                initialPadding.end += inWindowInsets.getSystemWindowInsetLeft();
            } else {
                initialPadding.start += inWindowInsets.getSystemWindowInsetLeft();
            }
        }
        if (traceFunctions) {
            if (rtl) {
                initialPadding.start += inWindowInsets.getSystemWindowInsetRight();
            } else {
                initialPadding.end += inWindowInsets.getSystemWindowInsetRight();
            }
        }
        // The padding is applied to the view and then handed on, with the insets, to the delegate
        // listener.
        view.setPaddingRelative(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        ((ViewUtils.OnApplyWindowInsetsListener) delegate).onApplyWindowInsets(view, inWindowInsets, initialPadding);
        return inWindowInsets;
    }

    public void runPending() {
        @SuppressWarnings("unchecked")
        ArrayDeque<Runnable> pending = (ArrayDeque<Runnable>) delegate;
        // traceFunctions serves as a re-entry guard, so a task that calls runPending again returns
        // here instead of nesting.
        if (traceFunctions) {
            return;
        }
        try {
            traceFunctions = true;
            // Draining continues while debugEnabled is set or verboseEnabled is clear; mode 1 sets
            // verboseEnabled true and leaves debugEnabled false, so nothing runs there until
            // debugEnabled is turned on.
            for (; !pending.isEmpty() && (debugEnabled || !verboseEnabled); ) {
                Runnable taskToRun = pending.poll();
                if (taskToRun != null) {
                    taskToRun.run();
                }
            }
        } finally {
            // Reset in finally so that a throwing task does not leave later runPending calls
            // blocked.
            traceFunctions = false;
        }
    }

    public MRGServiceLogger() {
    }
}
