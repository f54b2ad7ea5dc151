package ru.evtatia.sdk.auth.api.passwordRecovery.method

import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess
import ru.evtatia.sdk.auth.api.model.ProcessError

/** The SMS code that the user entered to confirm the phone. */
data class PasswordRecoveryConfirmPhoneRequest(val code: String)

/** The server's answer to the code: the next step, or its refusal. */
sealed class PasswordRecoveryConfirmPhoneResponse

data class PasswordRecoveryConfirmPhoneSuccessResponse(val process: PasswordRecoveryProcess) : PasswordRecoveryConfirmPhoneResponse()

data class PasswordRecoveryConfirmPhoneErrorResponse(val error: ProcessError) : PasswordRecoveryConfirmPhoneResponse()

/** The server's answer to a resend of the code: the step with the new code's timer, or its refusal. */
sealed class PasswordRecoveryConfirmPhoneResendResponse

data class PasswordRecoveryConfirmPhoneResendSuccessResponse(val process: PasswordRecoveryProcess) : PasswordRecoveryConfirmPhoneResendResponse()

data class PasswordRecoveryConfirmPhoneResendErrorResponse(val error: ProcessError) : PasswordRecoveryConfirmPhoneResendResponse()
