/*
 * Screen state while the call code is entered: typed code and expected length, attempts left, a
 * progress flag, when another session may be requested, and an optional failure text.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation

import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.two_fa.domain.SessionType

internal data class Content(
    val confirmCode: String,
    val codeLength: Int,
    val attemptsLeft: Int,
    val isEnabledProgressIndicator: Boolean,
    val nextAvailableFrom: LocalDateTime,
    val nextAvailableSessionOptionType: SessionType?,
    val failure: String?
) : PhoneCallState
