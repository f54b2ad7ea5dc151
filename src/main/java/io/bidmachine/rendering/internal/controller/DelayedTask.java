/*
 * A task that, when run, wraps its target in a fresh EventTimer. A positive delayMs posts the
 * timer to the main handler after that delay, while a zero or negative delay hands it straight to
 * UiUtils.runOnUiThread. The target must be a VolumeEvents that also implements EventCallback, or
 * the casts throw ClassCastException.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.EventCallback;
import io.bidmachine.rendering.internal.EventTimer;
import io.bidmachine.rendering.internal.Task;
import io.bidmachine.rendering.internal.VolumeEvents;
import io.bidmachine.rendering.utils.UiUtils;
import io.bidmachine.rendering.utils.taskmanager.MainHandlerProvider;
import io.bidmachine.util.Cancellable;

public final class DelayedTask implements Task {

    public final Object target;
    public final long delayMs; // Milliseconds

    public DelayedTask(Object target, long delayMs) {
        this.target = target;
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        EventTimer delayedTask = new EventTimer((EventCallback) ((VolumeEvents) target));
        long delay = delayedTask.delayMs = delayMs;
        // The deadline is wall-clock time plus the delay; a start at 1000 with a 250 ms delay
        // gives 1250.
        delayedTask.deadlineMs = System.currentTimeMillis() + delay;
        long scheduledDelay = delayedTask.delayMs;
        if (scheduledDelay > 0L) {
            try {
                // Any error while resetting the cancelled flag is swallowed, so the timer is still
                // posted.
                if ((Object) delayedTask instanceof Cancellable) {
                    ((Cancellable) (Object) delayedTask).setCancelled(false);
                }
            } catch (Throwable ignored) {
            }
            MainHandlerProvider.handler.postDelayed(delayedTask, scheduledDelay);
            return;
        }
        UiUtils.runOnUiThread(delayedTask);
    }
}
