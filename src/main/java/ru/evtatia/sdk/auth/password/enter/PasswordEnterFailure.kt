/*
 * Command wrapping the Failure produced when entering the password fails.
 */
package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.model.Failure

internal data class PasswordEnterFailure(val failure: Failure) : Command()
