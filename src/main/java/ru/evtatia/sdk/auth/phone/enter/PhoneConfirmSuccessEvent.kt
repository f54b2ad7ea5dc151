/*
 * Event carrying the registration process received after the phone was confirmed successfully.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2

internal data class PhoneConfirmSuccessEvent(val process: RegistrationProcess2) : PhoneEnterEvent() {
    override fun toString(): String = "PhoneConfirmSuccess(process=$process)"
}
