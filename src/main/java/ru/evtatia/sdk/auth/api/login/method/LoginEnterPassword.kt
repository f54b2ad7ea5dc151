package ru.evtatia.sdk.auth.api.login.method

import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.ProcessError

/** The password that the user entered at the login's password step. */
data class LoginEnterPasswordRequest(val password: String)

/** The server's answer to the password: the next login step, or its refusal. */
sealed class LoginEnterPasswordResponse

data class LoginEnterPasswordSuccessResponse(val process: LoginProcess) : LoginEnterPasswordResponse()

data class LoginEnterPasswordErrorResponse(val error: ProcessError) : LoginEnterPasswordResponse()
