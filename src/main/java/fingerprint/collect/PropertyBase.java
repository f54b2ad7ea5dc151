package fingerprint.collect;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.ParameterType;

/**
 * Gives the value of one property parameter.
 */
public abstract class PropertyBase {
    public final ParameterType parameter;

    public PropertyBase(ParameterType parameter) {
        this.parameter = parameter;
    }

    public abstract Serializable getValue();

    /** The stored value if it is younger than maxAgeMs, else null. */
    public final Serializable getIfFresh(long maxAgeMs) {
        return ((CachedValue) this).getStorage().read(this.parameter, maxAgeMs);
    }

    public final void putValue(Serializable value) {
        ((CachedValue) this).getStorage().store(this.parameter, value);
    }
}
