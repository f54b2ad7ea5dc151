package app.spay

import androidx.compose.ui.platform.q1_2

class FraudMonReviewState(
    val mode: q1_2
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
