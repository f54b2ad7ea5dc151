// Stand-in for the SafeDK SDK's logger that its build step injects around SDK calls (no registry
// serves it): it hands the line to android.util.Log.
package com.safedk.android.utils;

public final class Logger {
    public static void d(String message) {
        android.util.Log.d("SafeDK", message);
    }
}
