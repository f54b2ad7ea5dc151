package ru.evtatia.sdk.auth.email.confirm

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType

/**
 * Need to check expiration for current process.
 *
 * @param processType type of current process
 * @param processId current process ID
 */
internal data class CheckExpiration(
    val processType: ProcessType,
    val processId: String,
    val expireAt: OffsetDateTime
) : CodeValidationResult()
