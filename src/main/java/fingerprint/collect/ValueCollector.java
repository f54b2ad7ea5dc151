package fingerprint.collect;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.FingerprintField;

/** Base of the collectors that fill one fingerprint field. */
public abstract class ValueCollector {
    public final FingerprintField field;

    public ValueCollector(FingerprintField field) {
        this.field = field;
    }

    public abstract Serializable collect();

    /** The stored value if it is younger than maxAgeMs, else null. */
    public final Serializable getCached(long maxAgeMs) {
        return ((CachedValue) this).getStorage().read(this.field, maxAgeMs);
    }

    public final void putValue(Serializable value) {
        ((CachedValue) this).getStorage().store(this.field, value);
    }
}
