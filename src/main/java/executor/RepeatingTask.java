/*
 * Is the Runnable that ScheduleTask hands to the scheduled executor. Each time it fires, it
 * submits a fresh CallbackRunnable to the holder's plain executor, so the task body runs there
 * rather than on the scheduler thread.
 */
package executor;

import app.core.AdvertisingIdHolder;

public final class RepeatingTask implements Runnable {

    public final ExecutorHolder executor;
    public final AdvertisingIdHolder callback;
    public final Runnable runnable;
    public final int mode;

    public RepeatingTask(ExecutorHolder executor, Runnable runnable, AdvertisingIdHolder completer, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.runnable = runnable;
        this.callback = completer;
    }


    // Hands the work to the executor; the callback mode differs from this task's mode.
    @Override
    public final void run() {
        ExecutorHolder holder;
        switch(mode)
        {
            case 0 :
                holder = executor;
                // Mode 0 comes from ScheduleTask's fixed-rate path and keeps CallbackRunnable mode
                // 0, where the exception is rethrown.
                holder.executor.execute(new CallbackRunnable(this.runnable, this.callback, 0));
                break;
            case 1 :
                holder = executor;
                holder.executor.execute(new CallbackRunnable(this.runnable, this.callback, 2));
                break;
            default:
                holder = executor;
                // Mode 2 comes from ScheduleTask's fixed-delay path and lands here, giving
                // CallbackRunnable mode 1: the exception is passed to the future and not rethrown.
                holder.executor.execute(new CallbackRunnable(this.runnable, this.callback, 1));
        }

    }
}
