/*
 * Named logger for the IAB library: log writes each message at error level, whatever level is
 * passed, prefixed by its tag.
 */
package io.bidmachine.iab.utils;

import android.util.Log;

/**
 * The IAB (MRAID/VAST) library's logger.
 */
public class Logger {

    public enum LogLevel {
        error
    }

    public final String name;

    public Logger(String name) {
        this.name = name;
    }

    public void log(LogLevel level, String tag, String message) {
        Log.e(name, tag + ": " + message);
    }
}
