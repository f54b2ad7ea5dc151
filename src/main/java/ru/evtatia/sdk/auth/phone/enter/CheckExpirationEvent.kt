/*
 * Event asking the phone-entry flow to check whether an auth process has expired, carrying its
 * type, id, phone and an optional expiry time.
 */
package ru.evtatia.sdk.auth.phone.enter

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.ProcessType

data class CheckExpirationEvent(
    val processType: ProcessType,
    val processId: String,
    val expireAt: OffsetDateTime?,
    val phone: String
) : PhoneEnterEvent() {
    override fun toString(): String =
        "CheckExpiration(processType=$processType, processId=$processId, expireAt=$expireAt, phone=$phone)"
}
