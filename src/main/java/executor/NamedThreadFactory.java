/*
 * Creates threads through the platform's default factory and names each one with the prefix plus a
 * running counter. Before the thread is created, the Runnable is wrapped in a d0_2 that also
 * receives this factory.
 */
package executor;

import android.os.StrictMode;

import io.bidmachine.media3.exoplayer.source.d0_2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Static, so every instance delegates to the same default factory, which makes non-daemon
     * threads at normal priority.
     */
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    /**
     * Shared by all threads from this factory. getAndIncrement starts at 0, so the first thread is
     * "<prefix> Thread #0", then #1, with no duplicates even under concurrent calls.
     */
    public final AtomicLong threadCount = new AtomicLong();

    public final StrictMode.ThreadPolicy policy;
    public final String namePrefix;
    public final int priority;


    public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy policy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.policy = policy;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        final Runnable wrapper = new d0_2(16, this, runnable);
        final Thread thread = defaultFactory.newThread(wrapper);
        long threadNum = threadCount.getAndIncrement();
        // Replaces the pool-style name the default factory already gave the thread.
        thread.setName(namePrefix + " Thread #" + threadNum);
        return thread;
    }

}
