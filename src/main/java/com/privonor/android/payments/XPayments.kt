package com.privonor.android.payments

import android.os.Parcel
import android.os.Parcelable

/**
 * The pay-station's outcome types: its activities finish with a [Result] under the "result" extra.
 */
object XPayments {
    enum class Status { COMPLETED, CANCELLED }

    /** [value] is the invoice id the pay-station returned, null when cancelled. */
    class Result(val status: Status, val value: String?) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(status.name)
            dest.writeString(value)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Result> {
                override fun createFromParcel(parcel: Parcel) =
                    Result(Status.valueOf(parcel.readString()!!), parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<Result>(size)
            }
        }
    }
}
