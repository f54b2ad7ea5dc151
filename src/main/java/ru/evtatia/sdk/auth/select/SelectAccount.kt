/*
 * Event with account uid, process and optional expiry checked by SelectAccountAction.
 */
package ru.evtatia.sdk.auth.select

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType

internal data class SelectAccount(val uid: String, @JvmField val processType: ProcessType, val processId: String, val expireAt: OffsetDateTime?) : SelectEvent()
