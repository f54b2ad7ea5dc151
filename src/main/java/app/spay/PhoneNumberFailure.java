/*
 * Value-like BaseItem for a phone number failure. It equals another PhoneNumberFailure only when
 * both hold the same Reason reference.
 */
package app.spay;

public final class PhoneNumberFailure extends BaseItem {

    public final Reason reason;

    public PhoneNumberFailure(Reason reason) {
        super();
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PhoneNumberFailure)) {
            return false;
        }
        PhoneNumberFailure other = (PhoneNumberFailure) object;
        return this.reason == other.reason;
    }

    @Override
    public final int hashCode() {
        // reason must not be null here, or hashCode throws NullPointerException, even though
        // equals accepts null reasons.
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        // Prints "PhoneNumber(reason=...)".
        return "PhoneNumber(reason=" + this.reason + ")";
    }

}
