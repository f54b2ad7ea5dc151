/*
 * Base of providers that give one Serializable fingerprint value, tagged by its DataType;
 * subclasses supply getValue.
 */
package fingerprint.collect;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.DataType;

/**
 * Gives one value of the fingerprint.
 */
public abstract class ProviderBase {
    public final DataType type;

    public ProviderBase(DataType type) {
        this.type = type;
    }

    public abstract Serializable getValue();
}
