/*
 * Event carrying the registration process received once the phone was set; it is the registration
 * counterpart of PhoneSetSuccessEvent.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2

internal data class RegistrationPhoneSetSuccessEvent(val process: RegistrationProcess2) : PhoneEnterEvent() {
    override fun toString(): String = "RegistrationPhoneSetSuccess(process=$process)"
}
