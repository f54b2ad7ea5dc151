/*
 * Holds the registration process for a successful registration outcome.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2

data class RegistrationSuccess(
    val process: RegistrationProcess2
) : LoadingAction()
