package ru.evtatia.sdk.two_fa

import android.os.Parcel
import android.os.Parcelable

/**
 * What the caller hands to [EvtaTiaTwoFa.confirm]: the process to confirm, the account API's host,
 * the user's access token, whether the help screen offers its action, and the screens' style.
 */
data class Config(
    val processId: String,
    val apiHost: String,
    val accessToken: String?,
    val confirmationHelpActionVisible: Boolean,
    val style: Parcelable?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(processId)
        dest.writeString(apiHost)
        dest.writeString(accessToken)
        dest.writeInt(if (confirmationHelpActionVisible) 1 else 0)
        dest.writeParcelable(style, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel) = Config(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() == 1,
                parcel.readParcelable(Config::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<Config>(size)
        }
    }
}
