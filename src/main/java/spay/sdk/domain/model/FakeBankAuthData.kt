/*
 * Makes the sign-in result Parcelable: writeToParcel writes its three strings in order, and
 * CREATOR reads them back the same way.
 */
package spay.sdk.domain.model

import android.os.Parcel
import android.os.Parcelable

/** The sign-in result that the fake bank environment hands back in an intent extra. */
data class FakeBankAuthData(val state: String?, val nonce: String?, val authCode: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads the fields in this order, so reordering either side swaps the
        // fields.
        dest.writeString(state)
        dest.writeString(nonce)
        dest.writeString(authCode)
    }

    companion object CREATOR : Parcelable.Creator<FakeBankAuthData> {
        override fun createFromParcel(source: Parcel) =
            FakeBankAuthData(source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<FakeBankAuthData>(size)
    }
}
