/*
 * Command carrying a password, process type and id, and the process's expiry time.
 */
package ru.evtatia.sdk.auth.password.enter

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType

internal data class CheckExpiration(val password: String, val processType: ProcessType, val processId: String, val expireAt: OffsetDateTime) : Command()
