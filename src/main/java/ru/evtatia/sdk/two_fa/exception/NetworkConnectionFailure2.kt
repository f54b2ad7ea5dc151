/*
 * An AuthFailure that carries an optional error message, is compared by value and can be written
 * to a Parcel, with its CREATOR supplied by ParcelCreator.
 */
package ru.evtatia.sdk.two_fa.exception

import android.os.Parcel
import android.os.Parcelable

import ru.evtatia.sdk.kassa.payments.checkoutParameters.ParcelCreator

public class NetworkConnectionFailure2(
    public val error: String?
) : AuthFailure() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkConnectionFailure2) return false

        if (error != other.error) return false

        return true
    }

    /**
     * Kotlin's nullable hashCode gives 0 when error is null, which matches equals treating two
     * null errors as equal.
     */
    override fun hashCode(): Int = error.hashCode()

    override fun toString(): String = "NetworkConnectionFailure(error=$error)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(error)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<NetworkConnectionFailure2> = ParcelCreator(12)
    }
}
