/*
 * Confirm screen state holding the entered code, retry availability, next resend time and an
 * optional failure; the defaults give an empty code, disabled retry and no error.
 */
package ru.evtatia.sdk.auth.phone.confirm

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.model.Failure

internal data class Content(
    val confirmCode: String = "",
    val isEnabledRetryAction: Boolean = false,
    val nextResendFrom: OffsetDateTime? = null,
    val error: Failure? = null) : ConfirmState()
