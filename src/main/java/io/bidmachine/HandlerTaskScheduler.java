/*
 * Schedules expiration tasks on the shared CoreUtils handler. Each task's cancelled flag is kept
 * in step with whether the task is posted.
 */
package io.bidmachine;

import io.bidmachine.core.CoreUtils;
import io.bidmachine.utils.task.TaskRunnable;

public final class HandlerTaskScheduler implements ExpirationHandler.TaskScheduler {

    @Override // io.bidmachine.ExpirationHandler.TaskScheduler
    public final void scheduleTask(TaskRunnable task, long duration) {
        // The flag is cleared before posting, so a task that was cancelled earlier runs when it is
        // rescheduled.
        task.cancelled.set(false);
        CoreUtils.handler.postDelayed(task, duration);
    }

    @Override // io.bidmachine.ExpirationHandler.TaskScheduler
    public final void cancelTask(TaskRunnable task) {
        task.cancelled.set(true);
        CoreUtils.handler.removeCallbacks(task);
    }
}
