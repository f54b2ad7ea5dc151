/*
 * Handles the password-entry step: process routes a Submit by its process type, either to a login
 * with retries or to the inherited password recovery request. The login sends the password for the
 * process id through LoginApi and sends it again while the server answers with
 * ErrorProcessingRequest, waiting between attempts. A success response becomes
 * EnterPasswordSuccess; failed calls and error responses go through the inherited
 * mapFailureToState.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.AuthApi
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterPasswordSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.password.enter.Command
import ru.evtatia.sdk.auth.password.enter.EnterPasswordSuccess
import ru.evtatia.sdk.auth.password.enter.Submit
import ru.evtatia.sdk.yooprofiler.YooProfiler

/**
 * Only api is kept as a property; the other collaborators are passed straight to the
 * PasswordEnterInteractor constructor.
 */
internal class PasswordEnterHandler(
    val api: LoginApi,
    passwordRecovery: PasswordRecoveryApi,
    serverTimeApi: ServerTimeApi,
    authApi: AuthApi,
    yooProfiler: YooProfiler
) : PasswordEnterInteractor(passwordRecovery, serverTimeApi, authApi, yooProfiler) {

    /**
     * Any process type other than LOGIN or PASSWORD_RECOVERY throws IllegalArgumentException
     * instead of yielding a Command.
     */
    override suspend fun process(command: Submit): Command = when (command.processType) {
        ProcessType.LOGIN -> loginWithRetry(command.password, command.processId)
        ProcessType.PASSWORD_RECOVERY -> requestPasswordRecovery()
        else -> throw IllegalArgumentException(
            "no command for interaction $this"
        )
    }

    // Repeats the request while the server reports it is still being processed
    suspend fun loginWithRetry(password: String, processId: String): Command {

        // Together with repeatLimit this caps requests at five: attempts 1 to 4 may retry, attempt
        // 5 returns its mapped result.
        var repeat = 1
        val repeatLimit = 5

        while (repeat < 6) {
            val response = api.loginEnterPassword(
                processId = processId,
                data = LoginEnterPasswordRequest(password = password)
            )
            // Null both when the call failed and when the body is not an error response, so either
            // case exits through the branch below.
            val error = response.getOrNull() as? LoginEnterPasswordErrorResponse

            if (error == null || error.error !is ErrorProcessingRequest || repeat >= repeatLimit) {

                response.exceptionOrNull()?.let {
                    // A failed call must carry a Failure; any other throwable makes this cast
                    // throw.
                    return mapFailureToState(it as Failure)
                }

                return when (response.getOrNull() as LoginEnterPasswordResponse) {

                    is LoginEnterPasswordSuccessResponse -> {
                        EnterPasswordSuccess(
                            process =
                            (response.getOrNull() as LoginEnterPasswordSuccessResponse)
                                .process
                        )
                    }

                    is LoginEnterPasswordErrorResponse -> {
                        mapFailureToState(
                            failure = (
                                    response.getOrNull() as LoginEnterPasswordErrorResponse
                                    ).error
                                .toFailure()
                        )
                    }
                }
            }
            // Reached only for ErrorProcessingRequest below the limit; delay reads retryAfter as
            // milliseconds, and a null value retries at once.
            delay((error.error as ErrorProcessingRequest).retryAfter?.toLong() ?: 0L)
            repeat++

        }
        return mapFailureToState(TechnicalFailure())
    }
}
