/*
 * Toggle state carrying the callback that confirms the OTP code.
 */
package app.spay

data class PerformConfirmOtpCodeAction(val effect: () -> Unit) : BaseToggleState()
