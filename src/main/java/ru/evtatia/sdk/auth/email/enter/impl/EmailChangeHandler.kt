/*
 * Sends a new email for an email-change process through EmailChangeApi and turns the reply into a
 * screen action. F0 routes resend actions by process type, and E0 rejects every interaction.
 * changeEmail repeats the call while the server answers with a still-processing error, waiting the
 * interval it gives. It then maps a success to SendEmailSuccess and any other outcome to
 * ShowFailureAction.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import androidx.compose.ui.platform.q1_2
import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.emailChange.EmailChangeApi
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeSetEmailErrorResponse
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeSetEmailRequest
import ru.evtatia.sdk.auth.api.account.emailChange.method.EmailChangeSetEmailSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeApi
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterResendAction
import ru.evtatia.sdk.auth.email.enter.SendEmailSuccess
import ru.evtatia.sdk.auth.email.enter.ShowFailureAction

/**
 * Handles [ru.evtatia.sdk.auth.email.enter.EmailEnterAction] by calling appropriate method in [EmailChangeApi]
 */
internal class EmailChangeHandler(
    private val api: EmailChangeApi,
    serverTimeApi: ServerTimeApi,
) : q1_2(serverTimeApi, 10) {
    /**
     * Only CHANGE_EMAIL is handled; any other process type throws IllegalArgumentException instead
     * of returning an action.
     */
    override suspend fun F0(
        action: EmailEnterResendAction,
        email: String
    ): EmailEnterAction = when (action.processType) {
        ProcessType.CHANGE_EMAIL -> changeEmail(action.processId, email)
        else -> throw IllegalArgumentException("no command for process $this")
    }

    /**
     * Every call throws IllegalArgumentException, because no interaction command exists for this
     * handler.
     */
    override suspend fun E0(
        interaction: String
    ): EmailEnterAction = throw IllegalArgumentException("no command for interaction $this")

    suspend fun changeEmail(processId: String, email: String): EmailEnterAction {
        // Repeats the request while the server is still processing it, at most 5 attempts
        var attempt = 1
        while (attempt < 6) {
            val result = api.setEmail(processId, EmailChangeSetEmailRequest(email))
            // A still-processing error arrives as an error response inside a successful Result; a
            // failed Result gives null here, so it ends the loop at once.
            val error = (result.getOrNull() as? EmailChangeSetEmailErrorResponse)?.error
            // Returns on any answer other than a processing error, and on the fifth attempt even
            // if it is one, so at most four waits happen.
            if (error !is ErrorProcessingRequest || attempt >= 5) {
                return when (val exception = result.exceptionOrNull()) {
                    null -> {
                        when (val response = result.getOrThrow()) {
                            is EmailChangeSetEmailSuccessResponse -> SendEmailSuccess(
                                process = response.process
                            )

                            is EmailChangeSetEmailErrorResponse -> ShowFailureAction(
                                response.error.toFailure()
                            )
                        }
                    }

                    else -> ShowFailureAction(exception as Failure)
                }
            }
            // A missing retryAfter becomes 0, so the next attempt runs at once; delay takes
            // milliseconds, so 1500 waits 1.5 seconds.
            val retryAfter = error.retryAfter ?: 0
            delay(retryAfter.toLong())
            attempt++
        }
        return ShowFailureAction(TechnicalFailure())
    }
}
