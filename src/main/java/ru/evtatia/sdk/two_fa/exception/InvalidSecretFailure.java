/*
 * Stateless ValidationException2 shared through INSTANCE; all instances are equal, and its parcel
 * form carries the int 1 alone.
 */
package ru.evtatia.sdk.two_fa.exception;

import android.os.Parcel;
import android.os.Parcelable;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.IndexedParcelableCreator;

public final class InvalidSecretFailure extends ValidationException2 {
    public static final InvalidSecretFailure INSTANCE = new InvalidSecretFailure();
    public static final Parcelable.Creator<InvalidSecretFailure> CREATOR = new IndexedParcelableCreator(15);

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Since the class holds nothing, any instance equals any other instance of it.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidSecretFailure)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash matches equals, where every instance is equal.
     */
    public int hashCode() {
        return 1987194500;
    }

    public String toString() {
        return "InvalidSecretFailure";
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Writes just the int 1; there are no fields.
        dest.writeInt(1);
    }
}
