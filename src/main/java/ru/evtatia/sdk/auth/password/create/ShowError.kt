/*
 * Password-creation effect carrying a ProcessError, whereas ShowFailure carries a Failure.
 */
package ru.evtatia.sdk.auth.password.create

import ru.evtatia.sdk.auth.api.model.ProcessError

internal data class ShowError(val error: ProcessError) : PasswordCreateEffect()
