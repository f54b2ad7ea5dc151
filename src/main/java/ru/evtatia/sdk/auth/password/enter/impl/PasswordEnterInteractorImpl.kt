/*
 * Handles a submitted password by its process type: email change and password change each send the
 * password to their own API, and password recovery uses the base class helper. Both change paths
 * repeat the request while the server answers with an ErrorProcessingRequest, waiting retryAfter
 * between tries. On any other outcome, or on the fifth attempt, they return EnterPasswordSuccess
 * or a state from mapFailureToState. The two loops share the same structure and differ only in the
 * API and response types they use.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.AuthApi
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.emailChange.EmailChangeApi
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeEnterPasswordErrorResponse
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeEnterPasswordRequest
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeEnterPasswordSuccessResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.PasswordChangeApi
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeEnterPasswordErrorResponse
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeEnterPasswordRequest
import ru.evtatia.sdk.auth.api.account.passwordChange.method.PasswordChangeEnterPasswordSuccessResponse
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

internal class PasswordEnterInteractorImpl(
    private val emailChangeApi: EmailChangeApi,
    private val passwordChangeApi: PasswordChangeApi,
    passwordRecoveryApi: PasswordRecoveryApi,
    serverTimeApi: ServerTimeApi,
    authApi: AuthApi,
    yooProfiler: YooProfiler
) : PasswordEnterInteractor(
    passwordRecoveryApi = passwordRecoveryApi,
    serverTimeApi = serverTimeApi,
    authApi = authApi,
    yooProfiler = yooProfiler
) {

    override suspend fun process(input: Submit): Command {
        // Any other process type throws IllegalStateException through error(), and the message
        // names this interactor, not the input.
        return when (input.processType) {
            ProcessType.CHANGE_EMAIL -> changeEmail(input.password, input.processId)
            ProcessType.CHANGE_PASSWORD -> changePassword(input.password, input.processId)
            ProcessType.PASSWORD_RECOVERY -> requestPasswordRecovery()
            else -> error("no command for interaction $this")
        }
    }

    private suspend fun changeEmail(password: String, processId: String): Command {
        var attempts = 1
        // Repeats the request while the server reports it is still processing, up to five attempts
        while (attempts < 6) {
            // Each attempt resends the same processId and password.
            val attemptToChangeEmailResult = emailChangeApi.enterPassword(
                processId,
                EmailChangeEnterPasswordRequest(password)
            )
            // The safe cast gives null both for success responses and for a failed Result, so
            // either ends the loop on the first pass.
            val errorProcessingRequest =
                (attemptToChangeEmailResult.getOrNull() as? EmailChangeEnterPasswordErrorResponse)?.error

            // Trace: if attempts 1 to 4 each get ErrorProcessingRequest, each one waits and loops.
            // On attempt 5, attempts >= 5 forces a return, so that processing error is mapped as a
            // failure. A success or any other error returns as soon as it appears.
            if (errorProcessingRequest !is ErrorProcessingRequest || attempts >= 5) {
                return attemptToChangeEmailResult.fold(
                    onSuccess = {
                        when (it) {
                            is EmailChangeEnterPasswordSuccessResponse -> EnterPasswordSuccess(it.process)

                            is EmailChangeEnterPasswordErrorResponse -> {
                                // Errors that cannot be retried, and the processing error on the
                                // last attempt, go through the base mapping, so a wrong password
                                // becomes InvalidPasswordFailureState.
                                mapFailureToState(it.error.toFailure())
                            }
                        }
                    },
                    onFailure = {
                        mapFailureToState(it as Failure)
                    }
                )
            }
            // Here the smart cast makes errorProcessingRequest an ErrorProcessingRequest. A null
            // retryAfter gives a delay of 0, so the next attempt goes out at once; the value is
            // taken as milliseconds.
            delay((errorProcessingRequest.retryAfter ?: 0).toLong())
            attempts++
        }

        return mapFailureToState(TechnicalFailure())
    }

    private suspend fun changePassword(password: String, processId: String): Command {
        var attempts = 1
        // Repeats the request while the server reports it is still processing, up to five attempts
        while (attempts < 6) {
            val attemptToChangePasswordResult = passwordChangeApi.enterPassword(
                processId,
                PasswordChangeEnterPasswordRequest(password)
            )
            val errorProcessingRequest =
                (attemptToChangePasswordResult.getOrNull() as? PasswordChangeEnterPasswordErrorResponse)?.error

            // Same exit rule as changeEmail: each processing error on attempts 1 to 4 causes a
            // wait, and attempt 5 returns whatever the server sent.
            if (errorProcessingRequest !is ErrorProcessingRequest || attempts >= 5) {
                return attemptToChangePasswordResult.fold(
                    onSuccess = {
                        when (it) {
                            is PasswordChangeEnterPasswordSuccessResponse -> EnterPasswordSuccess(it.process)

                            is PasswordChangeEnterPasswordErrorResponse -> {
                                // A wrong password reported by the password-change API also
                                // becomes InvalidPasswordFailureState through the base mapping.
                                mapFailureToState(it.error.toFailure())
                            }
                        }
                    },
                    onFailure = {
                        mapFailureToState(it as Failure)
                    }
                )
            }
            // Waits the server's retryAfter in milliseconds, or 0 if it is missing, before the
            // next attempt.
            delay((errorProcessingRequest.retryAfter ?: 0).toLong())
            attempts++
        }

        return mapFailureToState(TechnicalFailure())
    }
}
