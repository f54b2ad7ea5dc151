/*
 * View state for code entry: the typed code, email, resend time, button and progress flags, and
 * optional failure text.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import org.threeten.bp.LocalDateTime

internal data class Content(
    val confirmCode: String,
    val email: String,
    val nextAvailableFrom: LocalDateTime,
    val isConfirmEnabled: Boolean,
    val isEnabledProgressIndicator: Boolean,
    val failure: String?
) : ViewState
