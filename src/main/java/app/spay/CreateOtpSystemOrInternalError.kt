/*
 * OTP state carrying a SpayResult description, passing the phone to BaseOtpState.
 */
package app.spay

data class CreateOtpSystemOrInternalError(val description: SpayResult, val phone: String) : BaseOtpState(phone)
