package fingerprint.collect;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.e_2;

/**
 * Collects the value of one fingerprint parameter: getValue() gives collect(), which gives compute().
 */
public abstract class ParameterCollector {
    public final e_2 parameter;

    public ParameterCollector(e_2 parameter) {
        this.parameter = parameter;
    }

    public Serializable compute() {
        return null;
    }

    public Serializable collect() {
        return compute();
    }

    public Serializable getValue() {
        return collect();
    }

    /** The stored value if it is younger than maxAgeMs, else null. */
    public final Serializable getIfFresh(long maxAgeMs) {
        return ((CachedValue) this).getStorage().read(this.parameter, maxAgeMs);
    }

    public final void putValue(Serializable value) {
        ((CachedValue) this).getStorage().store(this.parameter, value);
    }
}
