/*
 * Bundles the binding-OTP confirmation request body with the mobile phone and a timer value so
 * they travel as one use-case parameter. Equality, hashing and text form follow data-class rules
 * over all three fields.
 */
package app.spay

import spay.sdk.domain.model.request.ConfirmBindingOtpRequestBody

internal class ConfirmBindingOtpCodeUseCaseRequestParams(val request: ConfirmBindingOtpRequestBody, val mobilePhone: String, val timerTime: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ConfirmBindingOtpCodeUseCaseRequestParams) {
            return false
        }

        if (request != other.request) {
            return false
        }

        if (mobilePhone != other.mobilePhone) {
            return false
        }

        // The checks stop at the first mismatch, and all three fields must match for equality.
        return timerTime == other.timerTime
    }

    override fun hashCode(): Int {
        // Example: fields hashing to 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        return ((request.hashCode() * 31 + mobilePhone.hashCode()) * 31 + timerTime.hashCode())
    }

    override fun toString(): String {
        return "ConfirmBindingOtpCodeUseCaseRequestParams(request=$request, mobilePhone=$mobilePhone, timerTime=$timerTime)"
    }
}
