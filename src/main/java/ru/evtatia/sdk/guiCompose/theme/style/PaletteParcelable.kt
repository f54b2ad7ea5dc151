/*
 * Wraps a ThemeSet for parceling by writing its light theme and then its dark theme through
 * AppUtils.writeThemeToParcel.
 */
package ru.evtatia.sdk.guiCompose.theme.style

import android.os.Parcel
import android.os.Parcelable

import app.holder.ParcelCreator
import app.theme.ThemeSet
import app.util2.AppUtils

class PaletteParcelable(val palette: ThemeSet): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Light is written before dark, so the two halves take fixed consecutive positions in the
        // Parcel.
        AppUtils.writeThemeToParcel(palette.light, parcel)
        AppUtils.writeThemeToParcel(palette.dark, parcel)
    }

    companion object {

        // Shared creator; the id selects the type to read
        @JvmField
        val CREATOR: Parcelable.Creator<PaletteParcelable> = ParcelCreator(19)

    }

}
