/*
 * Writes a theme style into a Parcel: first the dark flag as 1 or 0, then an optional palette and
 * an optional font list. Each optional part is preceded by a presence marker of 1 or 0.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel
import android.os.Parcelable

import app.holder.ParcelCreator

data class ComposeStyle(
    val darkTheme: Boolean,
    val palette: PaletteParcelable?,
    val fontResources: List<FontResource>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (darkTheme) 1 else 0)
        if (palette == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            palette.writeToParcel(parcel, flags)
        }

        if (fontResources == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the entries; for example, two fonts write 1, 2, then four
            // ints, and an empty list writes 1 then 0.
            parcel.writeInt(fontResources.size)
            fontResources.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        // Shared creator; the id selects the type to read
        @JvmField
        val CREATOR: Parcelable.Creator<ComposeStyle> = ParcelCreator(17)
    }

}
