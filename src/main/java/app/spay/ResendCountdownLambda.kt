/*
 * Maps a countdown value to the OTP resend button's text, plural and colour resources.
 */
package app.spay

import com.jalrorel.game.free.superfarmers.R

fun resendCountdownLambda(countdown: Long): ResendButtonState {
    return when {
        // Zero or more shows the countdown text. For example, 30 sets secondsRemaining to 30, and
        // 0 still takes this branch.
        countdown > -1L -> ResendButtonState(
            text = R.string.spay_otp_code_resend_btn_countdown,
            pluralsRes = R.plurals.spay_otp_secs_f,
            color = R.color.spay_otp_code_info_text_color,
            secondsRemaining = countdown
        )

        // Exactly -1 gives the plain resend text and primary colour, and anything below -1 leaves
        // only empty text.
        countdown == -1L -> ResendButtonState(
            text = R.string.spay_otp_code_resend_btn,
            color = R.color.spay_otp_primary_button_color
        )

        else -> ResendButtonState(
            text = R.string.spay_empty_string
        )
    }
}
