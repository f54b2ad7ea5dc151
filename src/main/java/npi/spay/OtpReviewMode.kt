package npi.spay

import androidx.compose.ui.platform.q1_2
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

data class OtpReviewMode(val fraudMonCheckResultParams: FraudMonCheckResult): q1_2(fraudMonCheckResultParams, 8) {
    /**
     * Returns the same FraudMonCheckResult that was given to the constructor.
     */
    final override fun G0(): FraudMonCheckResult = fraudMonCheckResultParams
}
