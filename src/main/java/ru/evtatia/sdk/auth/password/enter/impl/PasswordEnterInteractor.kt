/*
 * Defines the shared logic for the password-entry step: subclasses turn a Submit into a Command
 * through process, and reuse the two helpers here. mapFailureToState sorts a Failure into an
 * invalid-password state or a generic password-entry failure. requestPasswordRecovery calls
 * getServerTime, then starts recovery for the current auth identity. On a success response with a
 * session id it profiles a PASSWORD_RESET event, then folds the result into a success,
 * technical-support or recovery-failure command.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.api.AuthApi
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPasswordOrAccount
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryIdentifierRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoverySuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcessFailure
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.password.enter.Command
import ru.evtatia.sdk.auth.password.enter.InvalidPasswordFailureState
import ru.evtatia.sdk.auth.password.enter.PasswordEnterFailure
import ru.evtatia.sdk.auth.password.enter.PasswordRecoveryFailure
import ru.evtatia.sdk.auth.password.enter.PasswordRecoverySuccess
import ru.evtatia.sdk.auth.password.enter.Submit
import ru.evtatia.sdk.auth.password.enter.TechnicalContactSupportState
import ru.evtatia.sdk.yooprofiler.ProfileEventType
import ru.evtatia.sdk.yooprofiler.YooProfiler

internal abstract class PasswordEnterInteractor constructor(
    private val passwordRecoveryApi: PasswordRecoveryApi,
    val serverTimeApi: ServerTimeApi,
    private val authApi: AuthApi,
    private val yooProfiler: YooProfiler
) {

    abstract suspend fun process(input: Submit): Command

    /**
     * Only a FeatureFailure whose error is ErrorInvalidPassword or ErrorInvalidPasswordOrAccount
     * yields InvalidPasswordFailureState; every other feature error and every non-feature failure
     * becomes PasswordEnterFailure.
     */
    fun mapFailureToState(failure: Failure): Command =
        when (failure) {
            is FeatureFailure -> {
                when (failure.error) {
                    is ErrorInvalidPassword,
                    is ErrorInvalidPasswordOrAccount -> {
                        InvalidPasswordFailureState(failure)
                    }

                    else -> PasswordEnterFailure(failure)
                }
            }

            else -> PasswordEnterFailure(failure)
        }

    suspend fun requestPasswordRecovery(): Command {
        // The server time result is not used here; the call only has to finish before recovery
        // starts.
        serverTimeApi.getServerTime()
        val result = passwordRecoveryApi.startPasswordRecovery(
            PasswordRecoveryIdentifierRequest(authApi)
        )
        // Profiling runs only when the call succeeded with a PasswordRecoverySuccessResponse whose
        // tmxSessionId is non-null; it does not change the command returned below.
        when (val response = result.getOrNull()) {
            is PasswordRecoverySuccessResponse -> {
                response.tmxSessionId?.let {
                    yooProfiler.profileWithSessionId(
                        it,
                        ProfileEventType.PASSWORD_RESET
                    )
                }
            }
        }
        return result.fold(
            onSuccess = {
                (it as PasswordRecoverySuccessResponse).process.let {
                    when (it) {
                        is PasswordRecoveryProcessFailure -> {
                            val failure = it.error.toFailure()
                            // If toFailure gives null, the safe call makes the check false, so the
                            // command is PasswordRecoveryFailure with a null failure.
                            if (failure?.error is ErrorContactTechnicalSupport) TechnicalContactSupportState(
                                failure
                            )
                            else PasswordRecoveryFailure(failure)
                        }
                        else -> {
                            PasswordRecoverySuccess(it)
                        }
                    }
                }
            },
            onFailure = {
                val failure = (it as Failure)
                when {
                    // The thrown value is cast to Failure; only a FeatureFailure carrying
                    // ErrorContactTechnicalSupport goes to the support state, matching the check
                    // on the success path.
                    failure is FeatureFailure && failure.error is ErrorContactTechnicalSupport -> TechnicalContactSupportState(
                        failure
                    )

                    else -> {
                        PasswordRecoveryFailure(failure)
                    }
                }
            }
        )
    }
}
