/*
 * Wraps a Failure as the failed outcome of an aux token request. Equality and hashing depend only
 * on that failure.
 */
package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.model.Failure

/**
 * Failed attempt to obtain aux token.
 * @param failure failure
 */
class AuxTokenIssueFailed(val failure: Failure) : AuxTokenResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A different AuxTokenResult subtype is never equal, even if it holds the same failure.
        if (other !is AuxTokenIssueFailed) return false
        if (failure != other.failure) return false
        return true
    }

    override fun hashCode(): Int {
        return failure.hashCode()
    }

    override fun toString(): String {
        return "AuxTokenIssueFailed(failure=$failure)"
    }
}
