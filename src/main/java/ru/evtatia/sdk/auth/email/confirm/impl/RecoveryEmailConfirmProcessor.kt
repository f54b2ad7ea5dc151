package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.email.confirm.CodeValidationResult
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailAction
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailEvent
import ru.evtatia.sdk.auth.email.confirm.ConfirmEmailParameters

/**
 * The e-mail code of a password recovery: the recovery branches of [EmailConfirmProcessor], whose
 * e-mail and password change branches stand on the account APIs, not in yet. Any other process
 * throws, as there.
 */
internal class RecoveryEmailConfirmProcessor(
    passwordRecoveryApi: PasswordRecoveryApi,
    serverTimeApi: ServerTimeApi
) : ConfirmEmailRepository(passwordRecoveryApi, serverTimeApi) {

    override suspend fun validateCode(email: String, parameters: ConfirmEmailParameters): CodeValidationResult =
        if (parameters.processType == ProcessType.PASSWORD_RECOVERY) confirmEmail(email, parameters.processId)
        else throw IllegalArgumentException("no command for process ${parameters.processType}")

    override suspend fun processAction(action: ConfirmEmailAction): CodeValidationResult =
        if (action.processType == ProcessType.PASSWORD_RECOVERY) resendEmailRequest(action.processId)
        else throw IllegalArgumentException("no command for process ${action.processType}")

    override suspend fun processEvent(event: ConfirmEmailEvent): CodeValidationResult? =
        throw IllegalArgumentException("no command for process ${event.processType}")
}
