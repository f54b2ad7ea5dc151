/*
 * Holds the registration process for a successful phone-setting step.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2

data class RegistrationSetPhoneSuccess(
    val process: RegistrationProcess2
) : LoadingAction()
