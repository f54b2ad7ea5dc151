/*
 * OTP state carrying a SpayResult description and built without a phone.
 */
package app.spay

data class ConfirmValidationError(val description: SpayResult) : BaseOtpState()
