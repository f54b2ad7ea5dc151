/*
 * Routes the SDK's log lines to a single listener. Both the listener and the config are volatile
 * statics. Since the default config is disabled, nothing is written until configure gets an
 * enabled config and a listener is set.
 */
package io.bidmachine.core;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * The ad SDK's log: each line goes to the listener while the configuration enables it.
 */
public final class BidLogger {

    public static final String TAG = "BidMachine";

    public static final Config defaultConfig = new Config(false);

    public static final DebugLogger debugLogger = new DebugLogger();

    public static volatile Listener listener;

    public static volatile Config config = defaultConfig;

    private BidLogger() {
    }

    public static void configure(Config newConfig) {
        config = newConfig;
    }

    public static void d(String message) {
        write(Log.DEBUG, TAG, message, null);
    }

    /**
     * The message is the throwable's toString, or "null" for a null throwable.
     */
    public static void logErrorThrowable(Throwable throwable) {
        write(Log.ERROR, TAG, String.valueOf(throwable), throwable);
    }

    static void write(int level, String tag, String message, Throwable throwable) {
        // The listener is read once into a local, so a concurrent change cannot null it between
        // the check and the call.
        Listener current = listener;
        if (config.enabled && current != null) {
            current.onLog(level, tag, message, throwable);
        }
    }

    public static final class Config {
        public final boolean enabled;

        public Config(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public interface Listener {
        void onLog(int level, String tag, String message, Throwable throwable);
    }

    /**
     * Debug lines whose text is only built when they are written.
     */
    public static final class DebugLogger {
        public void log(String tag, Function0<String> message) {
            Listener current = listener;
            if (config.enabled && current != null) {
                // The supplier runs only here, so a costly message is never built while logging is
                // off.
                current.onLog(Log.DEBUG, tag, message.invoke(), null);
            }
        }
    }
}
