/*
 * Static logging helpers that write to logcat under the "MRGService" tag and also pass each
 * message to the LogListener delegate of the MRGServiceLogger singleton when one is set. Error and
 * warning messages always reach logcat. Verbose messages reach it only when the service is
 * debuggable or verbose logging is on, though the listener gets them in every case.
 */
package games.my.mrgs;

import android.util.Log;

import games.my.mrgs.internal.MRGServiceLogger;
import games.my.mrgs.internal.logger.LogListener;

public final class MRGSLog {

    public static final String LOG_TAG = "MRGService";

    /**
     * The message is the function name and the exception message joined by a space, e.g. "load
     * timeout", or "load null" when the exception has no message.
     */
    public static void error(String function, Throwable e) {
        MRGServiceLogger mrgsLogger = MRGServiceLogger.getInstance();
        String message = function + " " + e.getMessage();
        Log.e(LOG_TAG, message, e);
        LogListener listener = (LogListener) mrgsLogger.delegate;
        if (listener != null) {
            listener.onLog(message);
        }
    }

    public static void error(Throwable e) {
        MRGServiceLogger mrgsLogger = MRGServiceLogger.getInstance();
        Log.e(LOG_TAG, e.getMessage(), e);
        LogListener listener = (LogListener) mrgsLogger.delegate;
        if (listener != null) {
            // The listener gets toString, which includes the exception class name, while logcat
            // gets only the message plus the stack trace.
            listener.onLog(e.toString());
        }
    }

    public static void error(String message) {
        MRGServiceLogger mrgsLogger = MRGServiceLogger.getInstance();
        Log.e(LOG_TAG, message);
        LogListener listener = (LogListener) mrgsLogger.delegate;
        if (listener != null) {
            listener.onLog(message);
        }
    }

    public static void vp(String message) {
        MRGServiceLogger mrgsLogger = MRGServiceLogger.getInstance();
        // Calls MRGService.getInstance on each verbose log, so this method depends on the service
        // singleton.
        if (MRGService.getInstance().isDebuggable() || mrgsLogger.verboseEnabled) {
            Log.v(LOG_TAG, message);
        }
        LogListener listener = (LogListener) mrgsLogger.delegate;
        if (listener != null) {
            listener.onLog(message);
        }
    }

    /**
     * Behaves exactly like vp.
     */
    public static void logVerbose(String message) {
        MRGServiceLogger mrgsLogger = MRGServiceLogger.getInstance();
        if (MRGService.getInstance().isDebuggable() || mrgsLogger.verboseEnabled) {
            Log.v(LOG_TAG, message);
        }
        LogListener listener = (LogListener) mrgsLogger.delegate;
        if (listener != null) {
            listener.onLog(message);
        }
    }

    /**
     * Leaves formatting and routing to MRGServiceLogger.log, unlike the other methods, which write
     * to logcat themselves.
     */
    public static void d(String message) {
        MRGServiceLogger mrgsLogger = MRGServiceLogger.getInstance();
        mrgsLogger.log(message);
    }

    public static void warning(String message) {
        MRGServiceLogger mrgsLogger = MRGServiceLogger.getInstance();
        Log.w(LOG_TAG, message);
        LogListener listener = (LogListener) mrgsLogger.delegate;
        if (listener != null) {
            listener.onLog(message);
        }
    }

    public static void function() {
        MRGServiceLogger.getInstance().logFunctionCall(false);
    }

    public static void function(boolean forced) {
        MRGServiceLogger.getInstance().logFunctionCall(forced);
    }

    public static void printStackTrace(String function) {
        MRGServiceLogger mrgsLogger = MRGServiceLogger.getInstance();
        mrgsLogger.log("printStackTrace for function call: " + function);
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Starts at index 3 to skip the leading frames of the stack walk and this method, so the
        // output begins near the caller; a trace of three or fewer frames logs only the header
        // line.
        if (stackTrace != null && stackTrace.length > 3) {
            for (int i = 3; i < stackTrace.length; ++i) {
                StackTraceElement element = stackTrace[i];
                mrgsLogger.log(element.toString());
            }
        }
    }
}
