/*
 * Effect wrapping a registration process; RegistrationSuccessAction emits it.
 */
package ru.evtatia.sdk.auth.select

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

internal data class ShowRegistrationStep(val registrationProcess: RegistrationProcess) : SelectEffect()
