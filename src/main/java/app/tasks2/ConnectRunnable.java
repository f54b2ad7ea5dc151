/*
 * Defers a call to one of two static w0_2 methods on a connect listener, chosen by the mode given
 * at construction.
 */
package app.tasks2;

import com.tapjoy.TJConnectListener;
import com.tapjoy.internal.w0_2;

public final class ConnectRunnable implements Runnable {

    public final int mode;
    public final TJConnectListener listener;

    public ConnectRunnable(TJConnectListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Mode 0 calls w0_2.b; any other value, not only 1, calls w0_2.c.
        switch (mode) {
            case 0:
                w0_2.b(listener);
                break;
            default:
                w0_2.c(listener);
                break;
        }
    }
}
