/*
 * Select event that wraps a password recovery process model.
 */
package ru.evtatia.sdk.auth.select

import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess

internal data class PasswordRecoverySelectAccountSuccess(val passwordRecoveryProcess: PasswordRecoveryProcess) :
    SelectEvent()
