/*
 * Holds a font resource id and weight, and writes them to a Parcel as two ints.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel
import android.os.Parcelable

import app.holder.ParcelCreator

data class FontResource(
    val resId: Int,
    val weight: Int
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These lines set the Parcel layout, resId first and then weight, so swapping them changes
        // it.
        parcel.writeInt(resId)
        parcel.writeInt(weight)
    }

    companion object {
        // Shared creator; the id selects the type to read
        @JvmField
        val CREATOR: Parcelable.Creator<FontResource> = ParcelCreator(18)
    }

}
