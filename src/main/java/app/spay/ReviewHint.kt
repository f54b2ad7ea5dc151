/*
 * Value wrapping a FraudMonCheckResult. Equality and hash depend only on that result, so two hints
 * with equal results count as one entry in a set or as one key in a map.
 */
package app.spay

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

internal class ReviewHint(
    val checkResult: FraudMonCheckResult
) : SpayUtils() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReviewHint) {
            return false
        }
        if (checkResult != other.checkResult) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return checkResult.hashCode()
    }

    override fun toString(): String {
        return "ReviewHint(fraudMonCheckResult=$checkResult)"
    }
}
