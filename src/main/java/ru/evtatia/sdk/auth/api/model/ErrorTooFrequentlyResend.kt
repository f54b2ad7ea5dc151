package ru.evtatia.sdk.auth.api.model

import kotlinx.parcelize.Parcelize
import org.threeten.bp.OffsetDateTime

/** The code was asked for again too soon: the next one can be sent from [nextResendFrom]. */
@Parcelize
data class ErrorTooFrequentlyResend(val nextResendFrom: OffsetDateTime) : ProcessError()
