/*
 * Pairs a phone identifier with a registration process as a loading action.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.PhoneIdentifier
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2

data class ExecuteRegistrationSetPhone(
    val phoneIdentifier: PhoneIdentifier,
    val process: RegistrationProcess2
) : LoadingAction()
