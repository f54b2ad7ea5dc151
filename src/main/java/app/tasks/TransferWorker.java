package app.tasks;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import games.my.mrgs.internal.TransferManager;
import games.my.mrgs.internal.TransferManager2;
import games.my.mrgs.notifications.internal.PushTokenConsumer;

/**
 * The transfer managers' background work, by kind: 15 saves TransferManager's unsent requests
 * after a send pass; 17 is TransferManager2's thread, which puts back the requests saved by an
 * earlier run, then sends the buffer every 5 seconds, or sooner when its condition is signalled;
 * 18 sends the push token that was kept while the SDK was not ready (the notification center starts it);
 * 22 and 23 are the ad SDK's session on an activity's resume and pause.
 */
public final class TransferWorker implements Runnable {
    public final int kind;

    public TransferWorker(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15:
                TransferManager.saveBuffer();
                break;
            case 18:
                new PushTokenConsumer().accept(null);
                break;
            case 22:
                io.bidmachine.SessionManager.get().resume();
                break;
            case 23:
                io.bidmachine.SessionManager.get().pause();
                break;
            default: {
                ArrayList saved = TransferManager2.apiConfig.loadRequests();
                synchronized (TransferManager2.sendingBuffer) {
                    TransferManager2.sendingBuffer.addAll(0, saved);
                }
                TransferManager2.initialized = true;
                while (true) {
                    TransferManager2.lock.lock();
                    try {
                        TransferManager2.sendPendingRequests();
                        TransferManager2.condition.await(5L, TimeUnit.SECONDS);
                    } catch (InterruptedException ignored) {
                        // an interrupt only starts the next pass early
                    } finally {
                        TransferManager2.lock.unlock();
                    }
                }
            }
        }
    }
}
