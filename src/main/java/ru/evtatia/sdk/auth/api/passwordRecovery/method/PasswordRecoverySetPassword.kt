package ru.evtatia.sdk.auth.api.passwordRecovery.method

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.auth.api.AuthProcess
import ru.evtatia.sdk.auth.api.model.ProcessError

/** The new password of the recovery. */
data class PasswordRecoverySetPasswordRequest(@JsonProperty("password") val password: String)

/** The server's answer to the new password: the next step, or its refusal. */
sealed class PasswordRecoverySetPasswordResponse

data class PasswordRecoverySetPasswordSuccessResponse(val process: AuthProcess) : PasswordRecoverySetPasswordResponse()

data class PasswordRecoverySetPasswordErrorResponse(val error: ProcessError) : PasswordRecoverySetPasswordResponse()
