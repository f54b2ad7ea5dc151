/*
 * Event wrapping the Failure of an aux token request. Two such events are equal when their
 * failures are equal, and the hash matches that rule.
 */
package ru.evtatia.sdk.auth.auxToken

import ru.evtatia.sdk.auth.api.model.Failure

/**
 * Failed attempt to obtain aux token.
 * @param failure failure
 */
class IssueAuxTokenFailed(val failure: Failure) : AuxTokenEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IssueAuxTokenFailed) return false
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
