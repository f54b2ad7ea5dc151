/*
 * Event requesting confirmation of the phone for the process with this id.
 */
package ru.evtatia.sdk.auth.phone.enter

internal data class ConfirmPhoneEvent(val processId: String) : PhoneEnterEvent() {
    override fun toString(): String = "ConfirmPhone(processId=$processId)"
}
