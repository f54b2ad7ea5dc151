/*
 * Turns a two-factor failure into the message the screens show: each known failure type picks its
 * own string resource, and any other failure falls back to the technical-error text.
 */
package ru.evtatia.sdk.two_fa.utils

import android.content.Context
import com.jalrorel.game.free.superfarmers.R
import ru.evtatia.sdk.two_fa.exception.ActiveSessionIsExpiredFailure
import ru.evtatia.sdk.two_fa.exception.AuthFailure
import ru.evtatia.sdk.two_fa.exception.InvalidSecretFailure
import ru.evtatia.sdk.two_fa.exception.NetworkConnectionFailure2
import ru.evtatia.sdk.two_fa.exception.NoAttemptsLeftFailure
import ru.evtatia.sdk.two_fa.exception.ProcessingRequestFailure2
import ru.evtatia.sdk.two_fa.exception.VelocityCheckFailure

/** The text that the two-factor screens show for a failure; a wrong code tells the attempts left when they are known. */
class FailureMapper(private val context: Context) {
    /**
     * A wrong code with a known count uses the plural resource, passing the count as both quantity
     * and argument, so 2 picks the plural form and prints 2. A processing failure with retryAfter
     * puts that value into the retry text; without it, it shows the technical error.
     */
    fun map(failure: AuthFailure, attemptsLeft: Int?): String = when (failure) {
        is InvalidSecretFailure -> if (attemptsLeft == null) context.getString(R.string.two_fa_error_invalid_code)
            else context.resources.getQuantityString(R.plurals.two_fa_error_invalid_code_attempts, attemptsLeft, attemptsLeft)
        is NoAttemptsLeftFailure -> context.getString(R.string.two_fa_error_no_attempts_left)
        is ActiveSessionIsExpiredFailure -> context.getString(R.string.two_fa_error_session_expired)
        is VelocityCheckFailure -> context.getString(R.string.two_fa_error_velocity_check_title)
        is NetworkConnectionFailure2 -> context.getString(R.string.two_fa_error_network)
        is ProcessingRequestFailure2 -> failure.retryAfter?.let { context.getString(R.string.two_fa_error_retry_after, it) }
            ?: context.getString(R.string.two_fa_error_technical)
        else -> context.getString(R.string.two_fa_error_technical)
    }
}
