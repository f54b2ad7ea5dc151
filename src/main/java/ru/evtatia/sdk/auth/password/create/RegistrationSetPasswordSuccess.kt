/*
 * Password-creation action carrying a RegistrationProcess2 rather than an AuthProcess.
 */
package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess2

internal data class RegistrationSetPasswordSuccess(val process: RegistrationProcess2) : PasswordCreateAction2()
