package app.spay

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/** Which form the fraud monitor's verdict asks for (DenyMode, DenyBlockMode, ReviewHintMode ...). */
abstract class FraudMonResultMode {
    /** The verdict the form shows. */
    abstract fun fraudMonCheckResult(): FraudMonCheckResult?
}
