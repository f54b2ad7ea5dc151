/*
 * Effect carrying a registration process for the registration screen.
 */
package ru.evtatia.sdk.auth.loading

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2

data class ShowRegistration(
    val process: RegistrationProcess2
) : LoadingEffect()
