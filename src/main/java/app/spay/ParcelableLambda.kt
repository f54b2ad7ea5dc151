package app.spay

import android.os.Parcel
import android.os.Parcelable
import kotlin.coroutines.jvm.internal.SuspendLambda

class ParcelableLambda : Parcelable {

    val function: SuspendLambda?

    constructor(function: Function1<*, *>) {
        // Throws ClassCastException unless the function is a SuspendLambda.
        this.function = function as SuspendLambda
    }

    constructor() {
        function = null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The wrapped lambda is not written to the parcel.
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableLambda> = ParcelableLambdaCreator()
    }

}
