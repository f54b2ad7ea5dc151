package ru.evtatia.sdk.auth.api.login.method

import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.ProcessError

/** The account (its uid) that the user picked at the login's select-account step. */
data class LoginChooseAccountRequest(val selectedAccount: String)

/** The server's answer to the picked account: the next login step, or its refusal. */
sealed class LoginChooseAccountResponse

data class LoginChooseAccountSuccessResponse(val process: LoginProcess) : LoginChooseAccountResponse()

data class LoginChooseAccountErrorResponse(val error: ProcessError) : LoginChooseAccountResponse()

/** Signs in to the account that an enrollment or registration found for the user. */
data class LoginEnrollmentRequest(val processId: String, val account: String)
