package ru.evtatia.sdk.auth.waitConfirm.presentation

import org.threeten.bp.OffsetDateTime

/** The wait-confirm sheet's state: the server refused a resend until [nextResendFrom]. */
data class WaitConfirmState(val nextResendFrom: OffsetDateTime)
