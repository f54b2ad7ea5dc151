/*
 * A boolean state built with true that holds the function passed in as a SuspendLambda. Its
 * equality and hash depend only on that function. The file-level suppression allows access to the
 * library's internal SuspendLambda class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.SuspendLambda

class NoInternetConnectionError(function: Function1<*, *>) : BooleanStateBase(true) {
    /**
     * Any function that is not a SuspendLambda throws ClassCastException here.
     */
    val caller: SuspendLambda = function as SuspendLambda

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoInternetConnectionError) return false
        if (caller != other.caller) return false
        return true
    }

    override fun hashCode(): Int {
        return caller.hashCode()
    }

    override fun toString(): String {
        return "NoInternetConnectionError(caller=$caller)"
    }
}
