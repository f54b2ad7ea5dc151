/*
 * Sends an entered email, or loads a registration process, and maps the outcome to a screen
 * action. F0 routes resend actions to enrollEmail for ENROLLMENT and to registerEmail for
 * REGISTRATION. E0 treats its argument as a registration process id and fetches that process. All
 * three retry the same way: a failed Result carrying ProcessingRequestFailure waits its retryAfter
 * and tries again, up to five calls. Other outcomes map to success actions or to
 * ShowFailureAction.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.enrollment.AcceptTermsApi
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetEmailErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetEmailRequest
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetEmailSuccessResponse
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.ProcessingRequestFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.registrationV2.RegistrationRepository
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationFailure
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterResendAction
import ru.evtatia.sdk.auth.email.enter.RegistrationProcessLoaded
import ru.evtatia.sdk.auth.email.enter.SendEmailRegistrationSuccess
import ru.evtatia.sdk.auth.email.enter.SendEmailSuccess
import ru.evtatia.sdk.auth.email.enter.ShowFailureAction

/**
 * Handles [ru.evtatia.sdk.auth.email.enter.EmailEnterAction] by calling appropriate method in [EnrollmentApi] or [RegistrationRepository]
 */
internal class EmailEnterHandler(
    private val enrollmentApi: AcceptTermsApi,
    private val registrationApi: RegistrationRepository,
    serverTimeApi: ServerTimeApi,
) : BaseEmailEnterHandler(serverTimeApi) {
    /**
     * Any process type other than ENROLLMENT or REGISTRATION throws IllegalArgumentException.
     */
    override suspend fun F0(
        action: EmailEnterResendAction,
        email: String
    ): EmailEnterAction = when (action.processType) {
        ProcessType.ENROLLMENT -> enrollEmail(action.processId, email)
        ProcessType.REGISTRATION -> registerEmail(action.processId, email)
        else -> throw IllegalArgumentException("no command for process $this")
    }

    /**
     * A RegistrationFailure result becomes ShowFailureAction with its converted error; any other
     * result is wrapped in RegistrationProcessLoaded.
     */
    override suspend fun E0(
        processId: String
    ): EmailEnterAction {
        // Repeats the request while the server is still processing it, at most 5 attempts
        var attempt = 1
        while (attempt < 6) {
            val result = registrationApi.fetchRegistration(processId)
            // Here a still-processing state comes as the Result's exception, not as a response
            // body; an exception that is not a Failure gives null and ends the loop.
            val error = result.exceptionOrNull() as? Failure
            // Stops on anything but ProcessingRequestFailure, and on the fifth attempt even then,
            // so the last processing failure is shown through ShowFailureAction.
            if (error !is ProcessingRequestFailure || attempt >= 5) {
                return when (val exception = result.exceptionOrNull()) {
                    null -> {
                        when (val response = result.getOrThrow()) {
                            is RegistrationFailure -> ShowFailureAction(
                                response.error.toFailure()
                            )

                            else -> RegistrationProcessLoaded(response)
                        }
                    }

                    else -> ShowFailureAction(exception as Failure)
                }
            }
            // Waits the interval the failure carries before the next call; at most four such waits
            // come before the fifth attempt.
            val retryAfter = error.retryAfter
            delay(retryAfter)
            attempt++
        }
        return ShowFailureAction(TechnicalFailure())
    }

    suspend fun enrollEmail(processId: String, email: String): EmailEnterAction {
        // Repeats the request while the server is still processing it, at most 5 attempts
        var attempt = 1
        while (attempt < 6) {
            val result = enrollmentApi.setEmail(processId, EnrollmentSetEmailRequest(email))
            // Same retry rule as E0: only a failed Result whose exception is
            // ProcessingRequestFailure is retried.
            val error = result.exceptionOrNull() as? Failure
            if (error !is ProcessingRequestFailure || attempt >= 5) {
                return when (val exception = result.exceptionOrNull()) {
                    null -> {
                        // A success response yields SendEmailSuccess with its process; an error
                        // response is converted with toFailure.
                        when (val response = result.getOrThrow()) {
                            is EnrollmentSetEmailSuccessResponse -> SendEmailSuccess(
                                process = response.process,
                            )

                            is EnrollmentSetEmailErrorResponse -> ShowFailureAction(
                                response.error.toFailure(),
                            )
                        }
                    }

                    else -> ShowFailureAction(exception as Failure)
                }
            }
            val retryAfter = error.retryAfter
            delay(retryAfter)
            attempt++
        }
        return ShowFailureAction(TechnicalFailure())
    }

    suspend fun registerEmail(processId: String, email: String): EmailEnterAction {
        // Repeats the request while the server is still processing it, at most 5 attempts
        var attempt = 1
        while (attempt < 6) {
            // The repository takes the raw email string rather than a request object.
            val result = registrationApi.setEmail(processId, email)
            val error = result.exceptionOrNull() as? Failure
            if (error !is ProcessingRequestFailure || attempt >= 5) {
                return when (val exception = result.exceptionOrNull()) {
                    null -> {
                        // A RegistrationFailure result is shown as a failure; any other result is
                        // passed whole to SendEmailRegistrationSuccess.
                        when (val response = result.getOrThrow()) {
                            is RegistrationFailure -> ShowFailureAction(
                                response.error.toFailure()
                            )

                            else -> SendEmailRegistrationSuccess(response)
                        }
                    }

                    else -> ShowFailureAction(exception as Failure)
                }
            }
            val retryAfter = error.retryAfter
            delay(retryAfter)
            attempt++
        }
        return ShowFailureAction(TechnicalFailure())
    }
}
