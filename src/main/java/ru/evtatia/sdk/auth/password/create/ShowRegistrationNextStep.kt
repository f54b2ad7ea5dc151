/*
 * Effect shaped like ShowNextStep, but it carries a RegistrationProcess2 instead of an
 * AuthProcess, along with the offers flag.
 */
package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2

internal data class ShowRegistrationNextStep(
    val process: RegistrationProcess2,
    val isOffersChecked: Boolean
) : PasswordCreateEffect()
