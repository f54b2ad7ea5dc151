/*
 * Holds what the email confirmation form shows: the entered code, the email, when resend becomes
 * available, the confirm, progress and offers-checkbox flags, and an optional failure text.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import org.threeten.bp.OffsetDateTime

/**
 * As a data class, equality and copy cover all seven fields; only toString is written by hand.
 */
data class ContentState(
    val confirmCode: String,
    val email: String,
    val nextAvailableFrom: OffsetDateTime,
    val isConfirmEnabled: Boolean,
    val isProgress: Boolean,
    val offersIsChecked: Boolean,
    val failure: String?
) : ConfirmScreenState {
    // Printed under the name "Content"
    override fun toString(): String {
        return "Content(confirmCode=$confirmCode, email=$email, nextAvailableFrom=$nextAvailableFrom, " + "isConfirmEnabled=$isConfirmEnabled, isProgress=$isProgress, offersIsChecked=$offersIsChecked, failure=$failure)"
    }
}
