/*
 * Calls the accept-terms API for one process and turns the outcome into an accept-terms event,
 * repeating the call while the server answers with a still-processing error. A success response
 * becomes AcceptSuccess with the returned process, while an error response or a failed call
 * becomes Fail.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import kotlinx.coroutines.delay
import ru.evtatia.sdk.auth.acceptTerms.AcceptSuccess
import ru.evtatia.sdk.auth.acceptTerms.AcceptTermsEvent
import ru.evtatia.sdk.auth.acceptTerms.Fail
import ru.evtatia.sdk.auth.api.enrollment.AcceptTermsApi
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure

class AcceptTermsProcessor(private val api: AcceptTermsApi) {

    /**
     * Trace: when retry is 1 to 4, a still-processing error waits and increments it, so the fifth
     * call's result is returned whatever it is.
     */
    suspend fun acceptWithRetry(processId: String): AcceptTermsEvent {
        // Up to five attempts while the server reports the request is still being processed
        var retry = 1

        while (true) {

            val result  = api.acceptTerms(processId)

            // A failed call gives null here, so it goes straight to mapping the exception.
            val error = (result
                .getOrNull() as? EnrollmentAcceptTermsErrorResponse)?.error
            if (error is ErrorProcessingRequest && retry < 5) {
                // delay counts milliseconds, and a missing retryAfter resumes at once.
                delay(error.retryAfter?.toLong() ?: 0)
                retry += 1
            } else {
                return when (val exception = result.exceptionOrNull()) {
                    null -> when (val response = result.getOrThrow()) {
                        is EnrollmentAcceptTermsSuccessResponse -> {
                            AcceptSuccess(response.process)
                        }
                        is EnrollmentAcceptTermsErrorResponse -> {
                            Fail(response.error.toFailure())
                        }
                    }
                    else -> Fail(exception as Failure)
                }
            }
            if (retry >= 6) {
                return Fail(TechnicalFailure())
            }
        }
    }
}
