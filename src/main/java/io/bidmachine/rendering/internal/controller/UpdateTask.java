/*
 * A task that captures a time, a duration and a volume at construction. When run, it forwards them
 * unchanged to PhoneCallState.update on its target.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.PhoneCallState;
import io.bidmachine.rendering.internal.Task;

public final class UpdateTask implements Task {

    /**
     * This must be a PhoneCallState, or run throws ClassCastException.
     */
    public final Object target;
    public final long timeMs;
    public final long durationMs;
    public final float volume;

    public UpdateTask(
            Object target,
            long timeMs,
            long durationMs,
            float volume) {
        this.target = target;
        this.timeMs = timeMs;
        this.durationMs = durationMs;
        this.volume = volume;
    }

    @Override
    public void run() {
        ((PhoneCallState) this.target).update(this.timeMs, this.durationMs, this.volume);
    }
}
