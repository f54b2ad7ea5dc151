/*
 * Password-creation action carrying the process type, the process id and an expiry time that may
 * be null.
 */
package ru.evtatia.sdk.auth.password.create

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType

internal data class ValidateBeforeSubmit(
    val processType: ProcessType,
    val processId: String,
    val expireAt: OffsetDateTime?
) : PasswordCreateAction2()
