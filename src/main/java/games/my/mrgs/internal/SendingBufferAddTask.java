/*
 * Adds one HTTP request to TransferManager2's shared sendingBuffer, at the front or at the back
 * depending on mode. It locks on the buffer itself, the same monitor sendPendingRequests holds
 * when it moves the buffer into the ready queue.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.api.HttpRequest;

import java.util.ArrayList;

/**
 * <p>Runnable for adding request to the sending buffer </p>
 */
public final class SendingBufferAddTask implements Runnable {

    /**
     * Mode 0 puts the request first so it is sent before those already waiting; any other value,
     * such as 1, appends it.
     */
    public final int mode;
    public final HttpRequest request;

    public SendingBufferAddTask(HttpRequest request, int mode) {
        this.mode = mode;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            {
                final ArrayList<HttpRequest> localSendingBuffer = TransferManager2.sendingBuffer;
                // The ArrayList is not thread-safe, and sendPendingRequests reads and clears it,
                // so every change must hold this lock.
                synchronized (localSendingBuffer) {
                    localSendingBuffer.add(0, request);
                    MRGSLog.d("addToSendingBufferReadyObject: " + localSendingBuffer.size());
                }
            }
            break;
            default:
            {
                final ArrayList<HttpRequest> localSendingBuffer = TransferManager2.sendingBuffer;
                synchronized (localSendingBuffer) {
                    localSendingBuffer.add(request);
                    MRGSLog.d("addToSendingBufferReadyObject: " + localSendingBuffer.size());
                }
            }
            break;
        }
    }
}
