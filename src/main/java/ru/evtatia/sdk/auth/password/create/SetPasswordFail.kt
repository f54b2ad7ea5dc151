/*
 * Password-creation action carrying a ProcessError, whereas PasswordCreateFailure wraps a Failure.
 */
package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.model.ProcessError

internal data class SetPasswordFail(val error: ProcessError) : PasswordCreateAction2()
