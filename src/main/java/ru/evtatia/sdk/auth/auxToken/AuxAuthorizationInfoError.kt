/*
 * Holds a Failure as one aux authorization info state. Two errors are equal and hash alike exactly
 * when their failures are equal.
 */
package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.model.Failure

class AuxAuthorizationInfoError(val failure: Failure) : AuxAuthorizationInfoState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuxAuthorizationInfoError) return false
        if (failure != other.failure) return false
        return true
    }

    override fun hashCode(): Int {
        return failure.hashCode()
    }

    override fun toString(): String {
        return "AuxAuthorizationInfoError(failure=$failure)"
    }
}
