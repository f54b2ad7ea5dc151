/*
 * SMS two-factor session data that can also travel through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, or every later read gets
 * the wrong value.
 */
package ru.evtatia.sdk.two_fa.domain

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime

data class SessionSms(
    override val type: SessionType,
    override val validUntil: LocalDateTime,
    override val nextAvailableFrom: LocalDateTime,
    val phone: String,
    val codeLength: Int,
    val attemptsLeft: Int
) : Session(), Parcelable {

    override fun describeContents() = 0

    /**
     * The enum is written as its name and both dates as Serializable, in the order type,
     * validUntil, nextAvailableFrom, phone, codeLength, attemptsLeft, which createFromParcel reads
     * back one for one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeSerializable(validUntil)
        dest.writeSerializable(nextAvailableFrom)
        dest.writeString(phone)
        dest.writeInt(codeLength)
        dest.writeInt(attemptsLeft)
    }

    class Creator : Parcelable.Creator<SessionSms> {
        /**
         * A null type or phone string throws through !!, and a name that is not a SessionType
         * constant makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) =
            SessionSms(
                type = SessionType.valueOf(parcel.readString()!!),
                validUntil = parcel.readSerializable() as LocalDateTime,
                nextAvailableFrom = parcel.readSerializable() as LocalDateTime,
                phone = parcel.readString()!!,
                codeLength = parcel.readInt(),
                attemptsLeft = parcel.readInt(),
            )

        override fun newArray(size: Int) = arrayOfNulls<SessionSms>(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SessionSms> = Creator()
    }
}
