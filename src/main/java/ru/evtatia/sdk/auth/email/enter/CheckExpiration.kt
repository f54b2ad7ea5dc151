/*
 * Action carrying a process type, process id and an expiry time that may be null.
 */
package ru.evtatia.sdk.auth.email.enter

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType

data class CheckExpiration(val processType: ProcessType, val processId: String, val expireAt: OffsetDateTime?) : EmailEnterAction()
