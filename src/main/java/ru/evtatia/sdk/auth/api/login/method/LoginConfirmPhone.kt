package ru.evtatia.sdk.auth.api.login.method

import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.ProcessError

/** The SMS code that the user entered to confirm the phone. */
data class LoginConfirmPhoneRequest(val code: String)

/** The server's answer to the code: the next step, or its refusal. */
sealed class LoginConfirmPhoneResponse

data class LoginConfirmPhoneSuccessResponse(val process: LoginProcess) : LoginConfirmPhoneResponse()

data class LoginConfirmPhoneErrorResponse(val error: ProcessError) : LoginConfirmPhoneResponse()

/** The server's answer to a resend of the code: the step with the new code's timer, or its refusal. */
sealed class LoginConfirmPhoneResendResponse

data class LoginConfirmPhoneResendSuccessResponse(val process: LoginProcess) : LoginConfirmPhoneResendResponse()

data class LoginConfirmPhoneResendErrorResponse(val error: ProcessError) : LoginConfirmPhoneResendResponse()
