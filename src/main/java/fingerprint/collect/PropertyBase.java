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
}
