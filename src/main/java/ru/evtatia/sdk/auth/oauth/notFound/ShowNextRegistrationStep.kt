/*
 * Not-found action carrying a RegistrationProcess2, typed narrower than ShowNextStep's
 * AuthProcess.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2

data class ShowNextRegistrationStep(val process: RegistrationProcess2) : NotFoundAction()
