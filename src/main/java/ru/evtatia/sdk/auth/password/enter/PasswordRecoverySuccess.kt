/*
 * Command carrying the PasswordRecoveryProcess obtained when password recovery succeeds.
 */
package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess

internal data class PasswordRecoverySuccess(val process: PasswordRecoveryProcess) : Command()
