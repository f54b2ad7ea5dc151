/*
 * A pay-order state that carries an OTP flag, the selected payment tool, a BNPL flag and bonuses,
 * all of them nullable. Equality compares all four fields. The hash combines them with a
 * multiplier of 31, and null fields add 0.
 */
package app.spay

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class PerformPayOrderAction2(val isRequestOTPRequired: Boolean?,
                             val selectedPaymentToolInfo: ListOfCardsResponseBody.PaymentToolInfo.Tool?,
                             val isBnplEnabled: Boolean?,
                             val bonuses: BonusesInfo?) : BaseToggleState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PerformPayOrderAction2) return false

        if (isRequestOTPRequired != other.isRequestOTPRequired) return false
        if (selectedPaymentToolInfo != other.selectedPaymentToolInfo) return false
        if (isBnplEnabled != other.isBnplEnabled) return false
        if (bonuses != other.bonuses) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isRequestOTPRequired!!.hashCode()
        // For example, true with all other fields null hashes to 1231 × 29791 = 36672721.
        result = 31 * result + (selectedPaymentToolInfo?.hashCode() ?: 0)
        result = 31 * result + (isBnplEnabled?.hashCode() ?: 0)
        result = 31 * result + (bonuses?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PerformPayOrderAction(isRequestOTPRequired=$isRequestOTPRequired, selectedPaymentToolInfo=$selectedPaymentToolInfo, isBnplEnabled=$isBnplEnabled, bonuses=$bonuses)"
    }
}
