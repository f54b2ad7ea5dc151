package ru.evtatia.sdk.auth.api.passwordRecovery.method

import ru.evtatia.sdk.auth.api.AuthApi
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess

/** Starts a password recovery from the product [authApi]. */
data class PasswordRecoveryIdentifierRequest(val authApi: AuthApi)

abstract class PasswordRecoveryResponse

/** The recovery's process, and the device-profiling session that the server opened for it. */
data class PasswordRecoverySuccessResponse(val process: PasswordRecoveryProcess, val tmxSessionId: String? = null) :
    PasswordRecoveryResponse()
