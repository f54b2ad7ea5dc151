package app.spay

import android.os.Parcel
import android.os.Parcelable

class ParcelableLambda : Parcelable {

    // A suspend lambda (kotlin.coroutines.jvm.internal.SuspendLambda, internal to Kotlin) as a function.
    val function: Function1<*, *>?

    constructor(function: Function1<*, *>) {
        // Throws ClassCastException unless the function is a SuspendLambda.
        this.function = function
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
        val CREATOR = ParcelableLambdaCreator()
    }

}
