/*
 * Captures everything a periodic job needs and does the scheduling only when ScheduledFutureImpl
 * calls schedule with its completer holder. Mode 0 uses fixed-rate scheduling and any other mode
 * uses fixed-delay. In both cases the scheduler runs a RepeatingTask, which only hands the real
 * work to the plain executor.
 */
package executor;

import app.core.AdvertisingIdHolder;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduleTask implements FutureScheduler {

    public final ExecutorHolder executor;
    /**
     * initialDelay and period are both counted in timeUnit; the scheduler rejects a period of zero
     * or less with IllegalArgumentException.
     */
    public final long initialDelay;
    public final long period;
    public final Runnable runnable;
    public final TimeUnit timeUnit;
    public final int mode;


    public ScheduleTask(ExecutorHolder executor, Runnable runnable, long initialDelay, long period, TimeUnit timeUnit, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.runnable = runnable;
        this.initialDelay = initialDelay;
        this.period = period;
        this.timeUnit = timeUnit;
    }

    @Override
    public final ScheduledFuture schedule(AdvertisingIdHolder completer) {
        ScheduledFuture scheduledFixedRateFuture;
        switch(mode)
        {
            case 0 :
                ExecutorHolder executor = this.executor;
                // Fixed rate runs at initialDelay, then every period after it; for example, 5 and
                // 10 seconds give runs at 5, 15 and 25 s. Because RepeatingTask only submits the
                // work, a slow run on the executor does not push back the next tick.
                scheduledFixedRateFuture = executor.scheduledExecutor.scheduleAtFixedRate(
                        new RepeatingTask(executor, this.runnable, completer, 0),
                        this.initialDelay,
                        this.period,
                        this.timeUnit);
                break;
            default:
                executor = this.executor;
                // Fixed delay counts from the end of the previous RepeatingTask run, and that run
                // ends as soon as the work is submitted.
                scheduledFixedRateFuture = executor.scheduledExecutor.scheduleWithFixedDelay(
                        new RepeatingTask(executor, this.runnable, completer, 2),
                        this.initialDelay,
                        this.period,
                        this.timeUnit);
        }

        return scheduledFixedRateFuture;
    }
}
