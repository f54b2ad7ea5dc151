/*
 * Fraud-monitoring result mode for OTP review that returns the check result it was built with.
 */
package npi.spay

import app.spay.FraudMonResultMode
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

data class OtpReviewMode(val fraudMonCheckResultParams: FraudMonCheckResult): FraudMonResultMode() {
    override fun fraudMonCheckResult(): FraudMonCheckResult = fraudMonCheckResultParams
}
