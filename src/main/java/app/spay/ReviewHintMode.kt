/*
 * Data class passing its nullable FraudMonCheckResult and 8 to q1_2, and returning that result
 * from G0.
 */
package app.spay

import androidx.compose.ui.platform.q1_2
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

data class ReviewHintMode(val fraudMonCheckResultParams: FraudMonCheckResult?) : q1_2(fraudMonCheckResultParams, 8) {
    override fun G0(): FraudMonCheckResult? {
        return fraudMonCheckResultParams
    }
}
