/*
 * Select event wrapping a registration process; CreateNewAccountAction builds it for registration.
 */
package ru.evtatia.sdk.auth.select

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

internal data class RegistrationSuccess(val registrationProcess: RegistrationProcess) : SelectEvent()
