/*
 * Reads ShowOptions from a parcel in a fixed order: three required strings, an int, a flag byte,
 * an optional string and an optional Localization. The writing side must use the same order.
 */
package games.my.mrgs.gdpr.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import fingerprint.collect.PipelineFunctions;

public final class ShowOptionsCreator implements Parcelable.Creator<ShowOptions> {
    public ShowOptions createFromParcel(@NonNull Parcel parcel) {
        // The first three strings are required; reading stops at the first missing one.
        String firstString = parcel.readString();
        if (firstString == null) {
            PipelineFunctions.throwIllegalState("Required value was null.");
            return null;
        }
        String secondString = parcel.readString();
        if (secondString == null) {
            PipelineFunctions.throwIllegalState("Required value was null.");
            return null;
        }
        String thirdString = parcel.readString();
        if (thirdString == null) {
            PipelineFunctions.throwIllegalState("Required value was null.");
            return null;
        }
        int intValue = parcel.readInt();
        // Any nonzero byte reads as true.
        boolean flag = parcel.readByte() != 0;
        String optionalString = parcel.readString();
        // Localization's class loader is passed so the nested parcelable can be resolved. The
        // result may be null if none was written.
        Localization localization = (Localization) parcel.readParcelable(Localization.class.getClassLoader());
        return new ShowOptions(
                firstString,
                secondString,
                thirdString,
                intValue,
                flag,
                optionalString,
                localization
        );
    }

    public ShowOptions[] newArray(int size) {
        return new ShowOptions[size];
    }
}
