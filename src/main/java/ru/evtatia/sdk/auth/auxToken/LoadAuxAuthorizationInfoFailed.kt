/*
 * Event wrapping the Failure from loading aux authorization info. Equality and hash follow that
 * failure alone.
 */
package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.model.Failure

class LoadAuxAuthorizationInfoFailed(val failure: Failure) : AuxTokenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadAuxAuthorizationInfoFailed) return false
        if (failure != other.failure) return false
        return true
    }

    override fun hashCode(): Int {
        return failure.hashCode()
    }

    override fun toString(): String {
        return "LoadAuxAuthorizationInfoFailed(failure=$failure)"
    }
}
