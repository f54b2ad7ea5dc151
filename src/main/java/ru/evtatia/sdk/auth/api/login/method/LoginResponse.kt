package ru.evtatia.sdk.auth.api.login.method

import com.fasterxml.jackson.annotation.JsonProperty
import ru.evtatia.sdk.auth.api.login.model.LoginProcess

/** The server's answer to a login call. */
abstract class LoginResponse

/** The login process after the call. */
data class LoginSuccessResponse(
    @JsonProperty("process") val process: LoginProcess
) : LoginResponse()
