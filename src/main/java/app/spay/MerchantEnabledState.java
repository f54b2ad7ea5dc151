/*
 * Holds one merchant-enabled flag as an immutable value with value-based equality, hashing and a
 * labelled string form.
 */
package app.spay;

public final class MerchantEnabledState extends BaseState {
    public final boolean enabled;

    public MerchantEnabledState(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MerchantEnabledState) && this.enabled == ((MerchantEnabledState) obj).enabled;
    }

    /**
     * Returns 1 for true and 0 for false, so equal states always hash alike.
     */
    public final int hashCode() {
        boolean z = this.enabled;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public final String toString() {
        return com.applovin.impl.adview.u_2.o("IsEnabledByMerchant(value=", ")", this.enabled);
    }
}
