/*
 * Puts a non-null OTP into the fragment's OTP view. A null OTP is ignored, and a missing view
 * binding throws.
 */
package app.spay

private class OtpLambda(
    private val holder: SmsOtpFragment,
) {
    suspend operator fun invoke(otp: String?) {
        otp?.let { (holder.viewBinding ?: throw MissingBindingError).otpView.setOTP(it) }
    }
}
