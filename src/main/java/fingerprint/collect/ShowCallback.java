/*
 * Keeps each value with the time it was stored, and read gives it back only while its age is at
 * most maxAgeMs; both methods share one lock.
 */
package fingerprint.collect;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Keeps the collectors' values with the time each was stored.
 */
public final class ShowCallback {
    private final Map<Enum<?>, Serializable> values = new HashMap<>();
    private final Map<Enum<?>, Long> times = new HashMap<>();

    /** Hidden strings are not decoded here. */
    public static String decode(byte[] bytes) {
        return "";
    }

    public static HashSet setOf(Object[] elements) {
        // Duplicate elements collapse into one entry of the set.
        return new HashSet<>(Arrays.asList(elements));
    }

    public synchronized void store(Enum<?> parameter, Serializable value) {
        this.values.put(parameter, value);
        // Storing again under the same key replaces the value and restarts its age.
        this.times.put(parameter, System.currentTimeMillis());
    }

    public synchronized Serializable read(Enum<?> parameter, long maxAgeMs) {
        Long time = this.times.get(parameter);
        // A key never stored reads as null; e.g. a value stored at 1000 and read at 1500 is
        // returned for maxAgeMs 500 but null for 499.
        if (time == null || System.currentTimeMillis() - time > maxAgeMs) {
            return null;
        }
        return this.values.get(parameter);
    }
}
