/*
 * An AuthFailure that carries an optional error message, is compared by value and can be written
 * to a Parcel for transfer.
 */
package ru.evtatia.sdk.two_fa.exception

import android.os.Parcel
import android.os.Parcelable

import ru.evtatia.sdk.kassa.payments.checkoutParameters.ParcelCreator

public class TechnicalFailure2(
   val error: String? = null
) : AuthFailure() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TechnicalFailure2) return false

        if (error != other.error) return false

        return true
    }

    /**
     * A null error hashes to 0 through Kotlin's nullable hashCode, which is consistent with
     * equals.
     */
    override fun hashCode(): Int = error.hashCode()

    override fun toString(): String = "TechnicalFailure(error=$error)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the message is written, so the parcel holds a single string.
        parcel.writeString(error)
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<TechnicalFailure2> = ParcelCreator(18)
    }
}
