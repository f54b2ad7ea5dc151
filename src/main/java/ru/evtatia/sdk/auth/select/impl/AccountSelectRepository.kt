/*
 * Wraps the enrollment, login and password-recovery APIs for the account-selection step and turns
 * each API outcome into a screen-level result: either a success object carrying the next process,
 * or ShowFailure. The three choose/continue methods share one pattern. Each calls the API and,
 * while the response is an error of type ErrorProcessingRequest, waits the server's retryAfter and
 * calls again, for at most five attempts in total. enrollLogin makes a single call without
 * retrying. Results are returned as Any?, so callers must check the concrete type.
 */
package ru.evtatia.sdk.auth.select.impl

import kotlinx.coroutines.delay

import ru.evtatia.sdk.auth.api.enrollment.AcceptTermsApi
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSuggestAccountContinueErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSuggestAccountContinueResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSuggestAccountContinueSuccessResponse
import ru.evtatia.sdk.auth.api.login.LoginApi
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountRequest
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountResponse
import ru.evtatia.sdk.auth.api.login.method.LoginChooseAccountSuccessResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnrollmentRequest
import ru.evtatia.sdk.auth.api.login.method.LoginResponse
import ru.evtatia.sdk.auth.api.login.method.LoginSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.passwordRecovery.PasswordRecoveryApi
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountSuccessResponse
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.select.PasswordRecoverySelectAccountSuccess
import ru.evtatia.sdk.auth.select.SelectAccountSuccess
import ru.evtatia.sdk.auth.select.EnrollmentSuccess
import ru.evtatia.sdk.auth.select.ShowFailure

/**
 * Holds no mutable state of its own, so each call depends only on its arguments and the API
 * responses.
 */
internal class AccountSelectRepository(
    private val enrollmentApi: AcceptTermsApi,
    private val loginApi: LoginApi,
    private val passwordRecoveryApi: PasswordRecoveryApi,
    val serverTimeApi: ServerTimeApi
) {
    /**
     * Returns SelectAccountSuccess with the new process, or ShowFailure built either from a thrown
     * Failure or from the server's error body.
     */
    suspend fun loginChooseAccount(processId: String, selectedAccount: String): Any? {
        // Repeats the request while the server reports that it is still being processed
        for (index in 1..5) {
            val result = loginApi.chooseAccount(processId = processId, request = LoginChooseAccountRequest(selectedAccount))
            // Null when the call threw or succeeded; only an error response yields an error to
            // inspect for retrying.
            val error = (result.getOrNull() as? LoginChooseAccountErrorResponse)?.error

            // On the fifth attempt a processing error is no longer retried and falls through to
            // the else branch, where toFailure turns it into a ShowFailure.
            if (error is ErrorProcessingRequest && index < 5) {
                // A missing retryAfter means no wait, so the next attempt follows at once; a
                // retryAfter of 500 suspends for 500 ms, since delay takes milliseconds.
                val delayTime = error.retryAfter?.toLong() ?: 0

                delay(delayTime)
            } else {
                // The thrown exception is cast to Failure, so an exception of any other type
                // raises ClassCastException here; otherwise the response is mapped by its concrete
                // type.
                return result.exceptionOrNull()?.let { ShowFailure(it as Failure) } ?: when (
                    val response = result.getOrNull() as LoginChooseAccountResponse
                ) {
                    is LoginChooseAccountSuccessResponse -> SelectAccountSuccess(response.process)
                    is LoginChooseAccountErrorResponse -> ShowFailure(response.error.toFailure())
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        return ShowFailure(TechnicalFailure())
    }

    /**
     * Same retry scheme as loginChooseAccount, but sends no selected account and maps success to
     * EnrollmentSuccess.
     */
    suspend fun enrollmentSuggestAccountContinue(processId: String): Any? {
        // Repeats the request while the server reports that it is still being processed
        for (index in 1..5) {
            val result = enrollmentApi.suggestAccountContinue(processId = processId)
            val error = (result.getOrNull() as? EnrollmentSuggestAccountContinueErrorResponse)?.error

            if (error is ErrorProcessingRequest && index < 5) {
                val delayTime = error.retryAfter?.toLong()
                    ?: 0

                delay(delayTime)
            } else {
                return result.exceptionOrNull()?.let { ShowFailure(it as Failure) } ?: when (
                    val response = result.getOrNull() as EnrollmentSuggestAccountContinueResponse
                ) {
                    is EnrollmentSuggestAccountContinueSuccessResponse -> EnrollmentSuccess(response.process)
                    is EnrollmentSuggestAccountContinueErrorResponse -> ShowFailure(response.error.toFailure())
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        return ShowFailure(TechnicalFailure())
    }

    /**
     * Same retry scheme; success maps to PasswordRecoverySelectAccountSuccess carrying the
     * recovery process.
     */
    suspend fun passwordRecoveryChooseAccount(
        processId: String,
        selectedAccount: String
    ): Any? {
        // Repeats the request while the server reports that it is still being processed
        for (index in 1..5) {
            val result = passwordRecoveryApi.chooseAccount(
                processId = processId,
                request = PasswordRecoveryChooseAccountRequest(selectedAccount)
            )
            val error = (result.getOrNull() as? PasswordRecoveryChooseAccountErrorResponse)?.error

            if (error is ErrorProcessingRequest && index < 5) {
                val delayTime =
                    error.retryAfter?.toLong()
                        ?: 0

                delay(delayTime)
            } else {
                return result.exceptionOrNull()?.let { ShowFailure(it as Failure) } ?: when (
                    val response = result.getOrNull() as PasswordRecoveryChooseAccountResponse
                ) {
                    is PasswordRecoveryChooseAccountSuccessResponse -> PasswordRecoverySelectAccountSuccess(
                        response.process
                    )

                    is PasswordRecoveryChooseAccountErrorResponse -> ShowFailure(response.error.toFailure())
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }

        return ShowFailure(TechnicalFailure())
    }

    /**
     * Single attempt with no retry; only LoginSuccessResponse is mapped, and any other response
     * type throws NoWhenBranchMatchedException to the caller.
     */
    suspend fun enrollLogin(processId: String, account: String): Any? {
        // Unlike the other calls, processId travels inside the request object rather than as a
        // separate argument.
        val result = loginApi.enroll(LoginEnrollmentRequest(processId, account))

        return result.exceptionOrNull()?.let { ShowFailure(it as Failure) } ?: when (
            val response = result.getOrNull() as LoginResponse
        ) {
            is LoginSuccessResponse -> SelectAccountSuccess(response.process)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
