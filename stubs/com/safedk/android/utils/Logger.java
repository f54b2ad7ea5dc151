// Stand-in for the SafeDK call logger that the ad-safety SDK injects into the app's code (not served).
package com.safedk.android.utils;

public final class Logger {
    public static void d(String message) {
        android.util.Log.d("SafeDK", message);
    }
}
