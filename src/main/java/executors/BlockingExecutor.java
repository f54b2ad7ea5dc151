package executors;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One worker thread over a queue of the given capacity (GdprEventManager's event sender).
 */
public final class BlockingExecutor extends ThreadPoolExecutor {
    public BlockingExecutor(int capacity) {
        super(1, 1, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(capacity));
    }
}
