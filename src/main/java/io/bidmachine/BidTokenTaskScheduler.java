/*
 * Implements ExpirationHandler.TaskScheduler by handing tasks to BidTokenTaskManager. Cancellation
 * goes to the same manager.
 */
package io.bidmachine;

import java.util.concurrent.TimeUnit;

import io.bidmachine.utils.task.TaskRunnable;

public final class BidTokenTaskScheduler implements ExpirationHandler.TaskScheduler {

    @Override // io.bidmachine.ExpirationHandler.TaskScheduler
    public final void scheduleTask(TaskRunnable task, long duration) {
        // The duration is always passed on as milliseconds, so callers must give milliseconds.
        BidTokenTaskManager.schedule(task, duration, TimeUnit.MILLISECONDS);
    }

    @Override // io.bidmachine.ExpirationHandler.TaskScheduler
    public final void cancelTask(TaskRunnable task) {
        BidTokenTaskManager.cancel(task);
    }
}
