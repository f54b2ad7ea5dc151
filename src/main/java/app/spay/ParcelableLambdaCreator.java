/*
 * Recreates ParcelableLambda objects from parcels without reading any data, so each comes back in
 * its freshly constructed state.
 */
package app.spay;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableLambdaCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableLambda();
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The returned array holds i null entries.
        return new ParcelableLambda[i];
    }
}
