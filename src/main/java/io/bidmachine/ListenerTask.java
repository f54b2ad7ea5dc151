/*
 * A TaskRunnable that holds its ExpirationHandler.Listener through a weak reference, so a
 * scheduled task does not keep the listener reachable.
 */
package io.bidmachine;

import java.lang.ref.WeakReference;

import io.bidmachine.utils.task.TaskRunnable;

public final class ListenerTask extends TaskRunnable {

    public final WeakReference listenerRef;

    public ListenerTask(ExpirationHandler.Listener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }
}
