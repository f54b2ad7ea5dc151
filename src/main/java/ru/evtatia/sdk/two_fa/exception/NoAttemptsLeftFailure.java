/*
 * Stateless ValidationException2 reached through INSTANCE; equality is by class alone, and
 * parcelling writes a single int.
 */
package ru.evtatia.sdk.two_fa.exception;

import android.os.Parcel;
import android.os.Parcelable;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.IndexedParcelableCreator;

public final class NoAttemptsLeftFailure extends ValidationException2 {
    public static final NoAttemptsLeftFailure INSTANCE = new NoAttemptsLeftFailure();
    public static final Parcelable.Creator<NoAttemptsLeftFailure> CREATOR = new IndexedParcelableCreator(16);

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * With no fields to compare, every instance of this class is equal to every other.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoAttemptsLeftFailure)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash keeps all instances consistent with equals.
     */
    public int hashCode() {
        return -2041728389;
    }

    public String toString() {
        return "NoAttemptsLeftFailure";
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Writes only the int 1, as there is nothing else to store.
        dest.writeInt(1);
    }
}
