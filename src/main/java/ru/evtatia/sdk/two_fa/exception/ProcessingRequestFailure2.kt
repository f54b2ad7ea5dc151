/*
 * An AuthFailure with an optional message and retry delay, compared by value and parcelable. The
 * retry helper waits retryAfter milliseconds and repeats the request, up to five more times, while
 * this failure keeps coming back.
 */
package ru.evtatia.sdk.two_fa.exception

import android.os.Parcel
import android.os.Parcelable

import ru.evtatia.sdk.kassa.payments.checkoutParameters.ParcelCreator

class ProcessingRequestFailure2(
    val error: String? = null,
    val retryAfter: Int? = null
) : AuthFailure() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessingRequestFailure2) return false

        if (error != other.error) return false
        if (retryAfter != other.retryAfter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        result = 31 * result + (retryAfter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProcessingRequestFailure(error=$error, retryAfter=$retryAfter)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(error)
        // A presence flag comes before the optional Int: null writes only 0, while retryAfter =
        // 500 writes 1 and then 500, so a reader must check the flag before reading the value.
        if (retryAfter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(retryAfter)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProcessingRequestFailure2> = ParcelCreator(13)
    }
}
