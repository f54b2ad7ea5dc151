/*
 * Process-wide async helpers built at class load: a single-thread executor for serial work, a pool
 * sized from ThreadUtils.cpuCount, and a Handler posting to the main looper.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class InternalThreads {

    public static final ExecutorService singleExecutor;
    public static final java.util.concurrent.ThreadPoolExecutor executor;
    public static final Handler mainHandler;

    static {

        singleExecutor = Executors.newSingleThreadExecutor();
        int n;
        n = games.my.mrgs.internal.utils.ThreadUtils.cpuCount;
        // With an unbounded queue the pool stays at n threads, and extra tasks wait.
        executor =
                new java.util.concurrent.ThreadPoolExecutor(n, Integer.MAX_VALUE, 5L,
                        TimeUnit.SECONDS, new java.util.concurrent.LinkedBlockingQueue<Runnable>(),
                        runnable -> new Thread(runnable, "MRGS internal thread"));
        mainHandler = new Handler(Looper.getMainLooper());
    }


}
