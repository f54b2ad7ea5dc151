/*
 * Rebuilds the two-factor failures from a Parcel. One creator reads the failures that carry
 * fields, the other returns the single instance of a fieldless one, and both branch on the kind
 * number given at construction.
 */
package ru.evtatia.sdk.kassa.payments.checkoutParameters

import android.os.Parcel
import android.os.Parcelable
import ru.evtatia.sdk.two_fa.exception.NetworkConnectionFailure2
import ru.evtatia.sdk.two_fa.exception.ProcessingRequestFailure2
import ru.evtatia.sdk.two_fa.exception.TechnicalFailure2

/** The shared Parcelable creator of the failures that carry data; [kind] picks the type to read. */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        12 -> NetworkConnectionFailure2(parcel.readString())
        // The int before the number is a presence flag: "x", 0 gives a null number, and "x", 1, 30
        // gives 30.
        13 -> ProcessingRequestFailure2(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())
        else -> TechnicalFailure2(parcel.readString())
    } as T

    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any>(size) as Array<T?>
}

/** The shared Parcelable creator of the failures that are one instance each; [kind] picks it. */
class IndexedParcelableCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        // The int is read and dropped so that the parcel's position still moves past it.
        parcel.readInt()
        return when (kind) {
            // Kinds other than 11, 14, 15 and 16 all yield VelocityCheckFailure.
            11 -> ru.evtatia.sdk.two_fa.exception.InvalidTokenFailure2.INSTANCE
            14 -> ru.evtatia.sdk.two_fa.exception.ActiveSessionIsExpiredFailure.INSTANCE
            15 -> ru.evtatia.sdk.two_fa.exception.InvalidSecretFailure.INSTANCE
            16 -> ru.evtatia.sdk.two_fa.exception.NoAttemptsLeftFailure.INSTANCE
            else -> ru.evtatia.sdk.two_fa.exception.VelocityCheckFailure.INSTANCE
        } as T
    }

    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any>(size) as Array<T?>
}
