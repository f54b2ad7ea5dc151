/*
 * A random source backed by ThreadLocalRandom: each call uses the current thread's generator, so
 * threads do not contend over a shared one.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import platform.RandomSourceBase;

public final class ThreadRandomSource extends RandomSourceBase {
    public ThreadRandomSource() {
        super(0);
    }

    @Override
    public final int nextIntUntil(int bound) {
        // The result lies in 0 to bound minus 1, and a bound of zero or less throws
        // IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(0, bound);
    }

    @Override
    public final long nextLongInRange(long origin, long bound) {
        // The origin is inclusive and the bound exclusive; an origin equal to or above the bound
        // throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextLong(origin, bound);
    }

    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }

    public ThreadRandomSource(int unused) {
        super(0);
    }
}
