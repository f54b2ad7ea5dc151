/*
 * A FraudMonResultMode carrying an optional fraud-monitoring check result, with hand-written value
 * equality: two instances are equal exactly when their results are equal, and a null result hashes
 * to 0, matching the equals case where both results are null.
 */
package app.spay

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

internal class DenyBlockMode(
    val fraudMonCheckResultParams: FraudMonCheckResult?,
) : FraudMonResultMode() {

    override fun fraudMonCheckResult(): FraudMonCheckResult? = fraudMonCheckResultParams

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DenyBlockMode) return false
        if (fraudMonCheckResultParams != other.fraudMonCheckResultParams) return false
        return true
    }

    override fun hashCode(): Int = fraudMonCheckResultParams?.hashCode() ?: 0

    override fun toString(): String = "DenyBlockMode(fraudMonCheckResultParams=$fraudMonCheckResultParams)"
}
