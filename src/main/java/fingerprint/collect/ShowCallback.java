package fingerprint.collect;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import zone.bi.mobile.fingerprint.api.e_2;

/**
 * Keeps the collectors' values with the time each was stored.
 */
public final class ShowCallback {
    private final Map<e_2, Serializable> values = new HashMap<>();
    private final Map<e_2, Long> times = new HashMap<>();

    /** Hidden strings are not decoded here. */
    public static String decode(byte[] bytes) {
        return "";
    }

    public synchronized void store(e_2 parameter, Serializable value) {
        this.values.put(parameter, value);
        this.times.put(parameter, System.currentTimeMillis());
    }

    public synchronized Serializable read(e_2 parameter, long maxAgeMs) {
        Long time = this.times.get(parameter);
        if (time == null || System.currentTimeMillis() - time > maxAgeMs) {
            return null;
        }
        return this.values.get(parameter);
    }
}
