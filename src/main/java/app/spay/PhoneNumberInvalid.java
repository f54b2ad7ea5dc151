/*
 * Pay state for a rejected phone number, carrying the reason; two instances are equal when their
 * reasons are the same object.
 */
package app.spay;

public final class PhoneNumberInvalid extends BasePayState {
    public final InvalidReason reason;

    public PhoneNumberInvalid(InvalidReason invalidReason) {
        // A null reason is refused with NullPointerException, which also keeps hashCode from
        // failing later.
        invalidReason.getClass();
        reason = invalidReason;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PhoneNumberInvalid) && reason == ((PhoneNumberInvalid) obj).reason;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return reason.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PhoneNumber(reason=" + reason + ")";
    }
}
