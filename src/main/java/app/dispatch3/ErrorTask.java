/*
 * Runnable that reports a stored exception to a BooleanCallback as either a load failure or a show
 * failure, so the report can be scheduled rather than made at once.
 */
package app.dispatch3;

import yads.BooleanCallback;

public final class ErrorTask implements Runnable {
    // Selects which callback method is notified.
    public final int kind;
    public final BooleanCallback callback;
    public final Exception error;

    public ErrorTask(BooleanCallback callback, Exception error, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                callback.notifyLoadFailed(error);
                return;
            // Kind 0 reports a load failure; every other value reports a show failure.
            default:
                callback.notifyShowFailed(error);
                return;
        }
    }
}
