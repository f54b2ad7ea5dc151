/*
 * Event asking the flow to set this phone on the process identified by its type and id.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.ProcessType

internal data class SetPhoneEvent(
    val processType: ProcessType,
    val processId: String,
    val phone: String
) : PhoneEnterEvent() {
    override fun toString(): String = "SetPhone(processType=$processType, processId=$processId, phone=$phone)"
}
