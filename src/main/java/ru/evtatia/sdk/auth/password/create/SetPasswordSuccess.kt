/*
 * Password-creation action carrying an AuthProcess, whereas RegistrationSetPasswordSuccess carries
 * a RegistrationProcess2.
 */
package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.AuthProcess

data class SetPasswordSuccess(
    val process: AuthProcess
) : PasswordCreateAction2()
