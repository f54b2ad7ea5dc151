/*
 * Writes MRAID errors to the Android error log; a throwable without a message logs "null".
 */
package io.bidmachine.iab.mraid;

import android.util.Log;

/**
 * The MRAID part's logger.
 */
public final class MraidLogger {

    private MraidLogger() {
    }

    public static void error(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
