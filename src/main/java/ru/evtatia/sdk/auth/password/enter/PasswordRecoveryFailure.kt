/*
 * Command wrapping the Failure from password recovery; ShowFailureAction unpacks it.
 */
package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.model.Failure

internal data class PasswordRecoveryFailure(val failure: Failure) : Command()
