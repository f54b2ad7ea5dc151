package ru.evtatia.sdk.auth.api.login

import ru.evtatia.sdk.auth.api.ApiClient
import ru.evtatia.sdk.auth.api.login.method.LoginSuccessResponse

/** The sign-in server's login calls; each gives the login process after the call. */
class LoginApi(host: String) : ApiClient(host) {

    /** Starts a login for the host app's [clientId]. */
    suspend fun init(clientId: String): Result<LoginSuccessResponse> =
        call("login", mapOf("clientId" to clientId), null, LoginSuccessResponse::class.java).toResult()

    /** Sends the login (phone or e-mail) that the user entered. */
    suspend fun enterLogin(processId: String, login: String): Result<LoginSuccessResponse> =
        call("login/$processId/login", mapOf("value" to login), processId, LoginSuccessResponse::class.java).toResult()
}
