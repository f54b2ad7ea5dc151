/*
 * Confirm event for an edited code, carrying its value, secret length, process type and id, and
 * expiry time.
 */
package ru.evtatia.sdk.auth.phone.confirm

import ru.evtatia.sdk.auth.api.ProcessType
import org.threeten.bp.OffsetDateTime

internal data class CodeChanged(
    val value: String,
    val secretLength: Int,
    val processType: ProcessType,
    val processId: String,
    val expireAt: OffsetDateTime
) : ConfirmEvent()
