/*
 * Runnable that delivers a stored Payload to a BooleanCallback, as loaded for kind 0 and as shown
 * for any other kind, so the notification can be scheduled rather than made at once.
 */
package app.dispatch3;

import yads.BooleanCallback;
import yads.Payload;

public final class RunnableTask implements Runnable {
    // Selects which callback method is notified.
    public final int kind;
    public final BooleanCallback callback;
    public final Payload payload;

    public RunnableTask(BooleanCallback callback, Payload payload, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                callback.notifyLoaded(payload);
                return;
            default:
                callback.notifyShown(payload);
                return;
        }
    }
}
