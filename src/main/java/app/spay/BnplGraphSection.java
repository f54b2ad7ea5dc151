/*
 * Immutable value holding one flag, isCurrentPayment, with equality, hashing and text form all
 * taken from that flag alone.
 */
package app.spay;

public final class BnplGraphSection {
    public final boolean isCurrentPayment;

    public BnplGraphSection(boolean z) {
        this.isCurrentPayment = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BnplGraphSection)) {
            return false;
        }
        return this.isCurrentPayment == ((BnplGraphSection) obj).isCurrentPayment;
    }

    /**
     * Hashes true to 1 and false to 0, so two equal instances always share a hash.
     */
    public final int hashCode() {
        boolean z = this.isCurrentPayment;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public final String toString() {
        return com.applovin.impl.adview.u_2.o("BnplGraphSection(isCurrentPayment=", ")", this.isCurrentPayment);
    }
}
