/*
 * A ThreadPoolExecutor whose submit either wraps each task in u_2 (mode 1) or behaves as usual,
 * and whose close shuts the pool down and blocks until it ends. The thread-factory constructor
 * always picks mode 1, while the other takes the mode from the caller.
 */
package io.bidmachine;

import com.squareup.picasso.e_2;
import com.squareup.picasso.u_2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PicassoAwareExecutor extends ThreadPoolExecutor implements AutoCloseable {

    /**
     * Setting core and maximum to the same value gives a fixed number of threads.
     */
    public void resizePool(int poolSize) {
        this.setCorePoolSize(poolSize);
        this.setMaximumPoolSize(poolSize);
    }

    /**
     * volatile, so a reference written by one thread is seen by readers on other threads.
     */
    public static volatile PicassoAwareExecutor sharedExecutor;

    // mode 1 wraps submitted tasks for Picasso, other modes use the default submit
    public final int mode;

    public PicassoAwareExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maxPoolSize, keepAliveTime, timeUnit, workQueue, threadFactory);
        mode = 1;
    }

    public PicassoAwareExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> workQueue, int mode) {
        super(corePoolSize, maxPoolSize, keepAliveTime, timeUnit, workQueue);
        this.mode = mode;
    }

    // shuts down and waits for termination, restoring the interrupt flag if interrupted
    @Override
    public final void close() {
        if ((Object) this != ForkJoinPool.commonPool()) {
            boolean terminated = isTerminated();
            if (!terminated) {
                shutdown();
                boolean interrupted = false;
                // Waits in one-day slices until the pool ends; only the first interrupt escalates
                // to shutdownNow, and later ones just continue waiting.
                while (!terminated) {
                    try {
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public Future<?> submit(Runnable runnable) {
        switch (mode) {
            case 1: {
                // The task must be an e_2 in this mode; any other Runnable fails the cast with
                // ClassCastException before anything is queued.
                u_2 picassoFutureTask = new u_2((e_2) runnable);
                execute(picassoFutureTask);
                return picassoFutureTask;
            }
            default:
                return super.submit(runnable);
        }
    }
}
