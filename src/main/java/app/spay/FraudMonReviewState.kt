/*
 * Pay state carrying a FraudMonResultMode. Two states are equal exactly when their modes are
 * equal, and the hash is the mode's hash.
 */
package app.spay

class FraudMonReviewState(
    val mode: FraudMonResultMode
) : BasePayState() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is FraudMonReviewState) {
                return mode == other.mode
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return mode.hashCode()
    }

    override fun toString(): String {
        return "FraudMonReview(fraudMonResultMode=$mode)"
    }
}
