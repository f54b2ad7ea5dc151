/*
 * Runs one call off the caller's thread: it executes the call through newCall, hands the response
 * or the IOException to the callback, and then always reports itself finished.
 */
package games.my.mrgs.internal.api;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.codec.MultiAdapter;

public final class CallRunnable implements Runnable {
    @NonNull
    public final Callback2 callback;
    @NonNull
    public final MultiAdapter call;

    public CallRunnable(MultiAdapter call, Callback2 callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean signalledCallback = false;
        Callback2 responseCallback = (Callback2) this.callback;
        try {
            // Only an IOException from newCall reaches onFailure; any other exception skips both
            // callbacks but still reaches the finally block.
            HttpResponse response = ((MultiAdapter) this.call).newCall();
            signalledCallback = true;
            responseCallback.onResponse(this.call, response);
        } catch (IOException exception) {
            if (signalledCallback) {
                return;
            }
            responseCallback.onFailure(this.call, exception);
        } finally {
            ((RequestIdGeneratorSnapshot) ((MultiAdapter) this.call).primary).prefix.finished(this);
        }
    }
}
