/*
 * Stateless ValidationException2 exposed as the single INSTANCE, with value equality and a parcel
 * form that holds only the int 1.
 */
package ru.evtatia.sdk.two_fa.exception;

import android.os.Parcel;
import android.os.Parcelable;

import ru.evtatia.sdk.kassa.payments.checkoutParameters.IndexedParcelableCreator;

public final class ActiveSessionIsExpiredFailure extends ValidationException2 {
    public static final ActiveSessionIsExpiredFailure INSTANCE = new ActiveSessionIsExpiredFailure();
    public static final Parcelable.Creator<ActiveSessionIsExpiredFailure> CREATOR = new IndexedParcelableCreator(14);

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * With no fields to compare, any two instances of this class count as equal, not just INSTANCE
     * with itself.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveSessionIsExpiredFailure)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash keeps every instance consistent with equals.
     */
    public int hashCode() {
        return -510328354;
    }

    public String toString() {
        return "ActiveSessionIsExpiredFailure";
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Only the int 1 is written, because there is no state to save.
        dest.writeInt(1);
    }
}
