/*
 * Carries the agreement screen's display options inside a Parcel. writeToParcel and
 * createFromParcel must use the same field order and types, because the Parcel holds no field
 * names. The nested Localization is written as its own Parcelable and may be null.
 */
package games.my.mrgs.gdpr.internal

import android.os.Parcel
import android.os.Parcelable

class ShowOptions(
        @JvmField val projectId: String,
        @JvmField val fileName: String,
        @JvmField val publisher: String?,
        @JvmField val backgroundColor: Int,
        @JvmField val isExternalLinksInWebViewAllowed: Boolean,
        @JvmField val host: String?,
        @JvmField val localization: Localization?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(projectId)
        parcel.writeString(fileName)
        parcel.writeString(publisher)
        parcel.writeInt(backgroundColor)
        // A Parcel has no boolean writer here, so the flag is stored as a byte, and any nonzero
        // byte reads back as true.
        parcel.writeByte(if (isExternalLinksInWebViewAllowed) 1 else 0)
        parcel.writeString(host)
        // A null localization writes a null marker, which readParcelable turns back into null.
        parcel.writeParcelable(localization, i)
    }

    companion object CREATOR : Parcelable.Creator<ShowOptions> {
        /**
         * Reads must follow the write order exactly. projectId and fileName must not be null, or
         * !! throws.
         */
        override fun createFromParcel(parcel: Parcel): ShowOptions {
            return ShowOptions(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readByte() != 0.toByte(),
                    parcel.readString(),
                    parcel.readParcelable(Localization::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ShowOptions?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Field order here differs from the Parcel order. The localization is printed through its
     * default toString.
     */
    override fun toString(): String {
        return "ShowOptions(" +
                "projectId='$projectId', " +
                "fileName='$fileName', " +
                "publisher='$publisher', " +
                "host='$host', " +
                "backgroundColor=$backgroundColor, " +
                "isExternalLinksInWebViewAllowed=${isExternalLinksInWebViewAllowed}, "+
                "localization=$localization)"
    }
}
