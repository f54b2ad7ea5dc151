package ru.evtatia.sdk.kassa.payments.contract.additional_info

import android.os.Parcel
import android.os.Parcelable

/** What [AdditionalInfoActivity] shows: a title and its text, handed in as ADDITIONAL_INFO_PARAMS. */
open class CcpaAgreementState(val title: String, val text: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CcpaAgreementState> {
            override fun createFromParcel(parcel: Parcel) = CcpaAgreementState(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<CcpaAgreementState>(size)
        }
    }
}

/** The same parameters under the name that the payment instructions screen builds them with. */
class d_2(title: String, text: String) : CcpaAgreementState(title, text)
