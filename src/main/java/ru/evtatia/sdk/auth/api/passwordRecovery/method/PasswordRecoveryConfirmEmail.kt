package ru.evtatia.sdk.auth.api.passwordRecovery.method

import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess

/** The e-mail code that the user entered to confirm the address. */
data class PasswordRecoveryConfirmEmailRequest(val code: String)

/** The server's answer to the code: the next step, or its refusal. */
sealed class PasswordRecoveryConfirmEmailResponse

data class PasswordRecoveryConfirmEmailSuccessResponse(val process: PasswordRecoveryProcess) : PasswordRecoveryConfirmEmailResponse()

data class PasswordRecoveryConfirmEmailErrorResponse(val error: ProcessError) : PasswordRecoveryConfirmEmailResponse()

/** The server's answer to a resend of the code: the step with the new code's timer, or its refusal. */
sealed class PasswordRecoveryConfirmEmailResendResponse

data class PasswordRecoveryConfirmEmailResendSuccessResponse(val process: PasswordRecoveryProcess) : PasswordRecoveryConfirmEmailResendResponse()

data class PasswordRecoveryConfirmEmailResendErrorResponse(val error: ProcessError) : PasswordRecoveryConfirmEmailResendResponse()
