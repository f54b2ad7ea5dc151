/*
 * FraudMonResultMode for the deny case that returns its optional FraudMonCheckResult as given; two
 * instances are equal when their results are equal, and that includes both being null.
 */
package app.spay

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

class DenyMode(val fraudMonCheckResultParams: FraudMonCheckResult?) : FraudMonResultMode() {

    override fun fraudMonCheckResult(): FraudMonCheckResult? = fraudMonCheckResultParams

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DenyMode) return false

        return fraudMonCheckResultParams == other.fraudMonCheckResultParams
    }

    override fun hashCode(): Int {
        // A null result hashes to 0, which matches equals treating two nulls as equal.
        return fraudMonCheckResultParams?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DenyMode(fraudMonCheckResultParams=$fraudMonCheckResultParams)"
    }
}
