/*
 * Immutable state holding one flag, value, with equality, hashing and text form all taken from
 * that flag alone.
 */
package app.spay;

public final class IsEnabledByBank extends BaseState {
    public final boolean value;

    public IsEnabledByBank(boolean z) {
        this.value = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IsEnabledByBank)) {
            return false;
        }
        IsEnabledByBank isEnabledByBank = (IsEnabledByBank) obj;
        return this.value == isEnabledByBank.value;
    }

    /**
     * Hashes true to 1 and false to 0, which keeps the hash consistent with equals.
     */
    public final int hashCode() {
        boolean z = this.value;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public final String toString() {
        return com.applovin.impl.adview.u_2.o("IsEnabledByBank(value=", ")", this.value);
    }
}
