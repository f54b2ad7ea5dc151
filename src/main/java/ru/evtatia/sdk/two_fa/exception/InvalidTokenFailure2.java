/*
 * Stateless AuthFailure, not a ValidationException2, shared through INSTANCE, with equality by
 * class and a single-int parcel form.
 */
package ru.evtatia.sdk.two_fa.exception;

import android.os.Parcel;
import android.os.Parcelable;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.IndexedParcelableCreator;

public final class InvalidTokenFailure2 extends AuthFailure {
    public static final InvalidTokenFailure2 INSTANCE = new InvalidTokenFailure2();
    public static final Parcelable.Creator<InvalidTokenFailure2> CREATOR = new IndexedParcelableCreator(11);

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidTokenFailure2)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed value, consistent with class-only equality.
     */
    public int hashCode() {
        return 632134233;
    }

    /**
     * Omits the trailing 2 of the class name, so text output reads InvalidTokenFailure.
     */
    public String toString() {
        return "InvalidTokenFailure";
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Only the int 1 is written, because the object has no fields.
        dest.writeInt(1);
    }
}
