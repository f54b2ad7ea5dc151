/*
 * Shared pool for app background tasks, created once at class load.
 */
package app.device;

import java.util.concurrent.TimeUnit;

public abstract class AppThreadPool {

    public static final java.util.concurrent.ThreadPoolExecutor executor;
    static {
        final int n;
        n=games.my.mrgs.internal.utils.ThreadUtils.cpuCount;
        // Because the queue is unbounded, no more than n threads start; extra tasks wait in the
        // queue.
        executor =
                new java.util.concurrent.ThreadPoolExecutor(n, Integer.MAX_VALUE, 5L,
                        TimeUnit.SECONDS, new java.util.concurrent.LinkedBlockingQueue<Runnable>(),
                        runnable -> new Thread(runnable, "MRGS app thread"));
    }

}
