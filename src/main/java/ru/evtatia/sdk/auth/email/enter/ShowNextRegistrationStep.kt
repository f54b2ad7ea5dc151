/*
 * Effect pairing a registration process with the email the user entered.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2

data class ShowNextRegistrationStep(
    val process: RegistrationProcess2,
    val email: String
) : Effect()
