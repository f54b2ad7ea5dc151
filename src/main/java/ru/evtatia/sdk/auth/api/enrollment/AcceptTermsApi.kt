/*
 * Wraps the enrollment calls to the sign-in server and turns each JSON answer into a typed
 * response. Every call is a POST under enrollment/ or login/, with the process id also sent as the
 * flow id; a call without a request body sends {}. A 2xx body with an "error" field becomes the
 * method's error response through processErrorOf. Otherwise the success response carries an
 * EnrollmentProcess with the same process id and the step from process.step. ApiClient turns any
 * other status, a failed request or an unreadable body into a failure, so those come back as a
 * failed Result instead.
 */
package ru.evtatia.sdk.auth.api.enrollment

import com.fasterxml.jackson.databind.JsonNode
import ru.evtatia.sdk.auth.api.ApiClient
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsSuccessResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSuggestAccountContinueErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSuggestAccountContinueResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSuggestAccountContinueSuccessResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetEmailErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetEmailRequest
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetEmailResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetEmailSuccessResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPasswordErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPasswordRequest
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPasswordResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPasswordSuccessResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPhoneErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPhoneRequest
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPhoneResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentSetPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess
import ru.evtatia.sdk.auth.api.model.processErrorOf
import ru.evtatia.sdk.auth.api.model.toFailure

/** The sign-in server's enrollment calls that the phone step makes. */
class AcceptTermsApi(host: String) : ApiClient(host) {

    /** Sends the SMS code of the enrollment's phone step: `{"process": {"id", "step"}}` or `{"error": ...}`. */
    suspend fun confirmPhone(processId: String, request: EnrollmentConfirmPhoneRequest): Result<EnrollmentConfirmPhoneResponse> =
        call("enrollment/$processId/phone", request, processId, JsonNode::class.java).toResult().map { body ->
            body.get("error")?.let { EnrollmentConfirmPhoneErrorResponse(processErrorOf(it)) }
                ?: EnrollmentConfirmPhoneSuccessResponse(EnrollmentProcess(processId, body.path("process").get("step")?.asText()))
        }

    /** Asks for a new SMS code of the enrollment. */
    suspend fun resendConfirmPhone(processId: String): Result<EnrollmentConfirmPhoneResendResponse> =
        call("enrollment/$processId/phone/resend", null, processId, JsonNode::class.java).toResult().map { body ->
            body.get("error")?.let { EnrollmentConfirmPhoneResendErrorResponse(processErrorOf(it)) }
                ?: EnrollmentConfirmPhoneResendSuccessResponse(EnrollmentProcess(processId, body.path("process").get("step")?.asText()))
        }

    /** Accepts the product's terms for the enrollment: the next step, or the server's refusal. */
    internal suspend fun acceptTerms(processId: String): Result<EnrollmentAcceptTermsResponse> =
        call("enrollment/$processId/terms", null, processId, JsonNode::class.java).toResult().map { body ->
            body.get("error")?.let { EnrollmentAcceptTermsErrorResponse(processErrorOf(it)) } ?: EnrollmentAcceptTermsSuccessResponse(processOf(processId, body))
        }

    /** Goes on with a new account instead of one the server suggested: the next step, or its refusal. */
    suspend fun suggestAccountContinue(processId: String): Result<EnrollmentSuggestAccountContinueResponse> =
        call("enrollment/$processId/continue", null, processId, JsonNode::class.java).toResult().map { body ->
            body.get("error")?.let { EnrollmentSuggestAccountContinueErrorResponse(processErrorOf(it)) }
                ?: EnrollmentSuggestAccountContinueSuccessResponse(processOf(processId, body))
        }

    /** Starts the enrollment of the user whose login [loginProcessId] found no account: the enrollment's first step, or the server's refusal. */
    suspend fun enroll(loginProcessId: String): Result<EnrollmentProcess> =
        call("login/$loginProcessId/enrollment", null, loginProcessId, JsonNode::class.java).toResult().mapCatching { body ->
            body.get("error")?.let { throw processErrorOf(it).toFailure() }
            // Unlike the other calls, enroll takes the process id from the answer's process.id
            // rather than from loginProcessId. The step is null when the answer has no
            // process.step. An "error" field never reaches this line, because the throw inside
            // mapCatching makes a failed Result instead of an error response. Example:
            // {"process":{"id":"e1","step":"PHONE"}} gives EnrollmentProcess("e1", "PHONE"). A
            // later confirmPhone("e1", ...) then posts to enrollment/e1/phone with flow id e1.
            EnrollmentProcess(body.path("process").path("id").asText(), body.path("process").get("step")?.asText())
        }

    /**
     * Shared by acceptTerms and suggestAccountContinue; the other methods inline the same
     * expression. The id is always the argument, and only the step is read from the answer.
     * get("step") returns null when process or step is absent, because path("process") yields a
     * missing node instead of null. Example: {"process":{"step":"SET_PASSWORD"}} with "p1" gives
     * EnrollmentProcess("p1", "SET_PASSWORD"), while {} gives EnrollmentProcess("p1", null).
     */
    private fun processOf(processId: String, body: JsonNode) = EnrollmentProcess(processId, body.path("process").get("step")?.asText())

    /** Sends the phone number of the enrollment: `{"process": {"id", "step"}}` or `{"error": ...}`. */
    suspend fun enrollmentSetPhone(processId: String, request: EnrollmentSetPhoneRequest): Result<EnrollmentSetPhoneResponse> =
        call("enrollment/$processId/phone/set", request, processId, JsonNode::class.java).toResult().map { body ->
            body.get("error")?.let { EnrollmentSetPhoneErrorResponse(processErrorOf(it)) }
                ?: EnrollmentSetPhoneSuccessResponse(EnrollmentProcess(processId, body.path("process").get("step")?.asText()))
        }

    /** Sends the password of the enrollment: `{"process": {"id", "step"}}` or `{"error": ...}`. */
    suspend fun setPassword(processId: String, request: EnrollmentSetPasswordRequest): Result<EnrollmentSetPasswordResponse> =
        call("enrollment/$processId/password", request, processId, JsonNode::class.java).toResult().map { body ->
            body.get("error")?.let { EnrollmentSetPasswordErrorResponse(processErrorOf(it)) }
                ?: EnrollmentSetPasswordSuccessResponse(EnrollmentProcess(processId, body.path("process").get("step")?.asText()))
        }

    /** Sends the e-mail address of the enrollment: `{"process": {"id", "step"}}` or `{"error": ...}`. */
    suspend fun setEmail(processId: String, request: EnrollmentSetEmailRequest): Result<EnrollmentSetEmailResponse> =
        call("enrollment/$processId/email", request, processId, JsonNode::class.java).toResult().map { body ->
            body.get("error")?.let { EnrollmentSetEmailErrorResponse(processErrorOf(it)) }
                ?: EnrollmentSetEmailSuccessResponse(EnrollmentProcess(processId, body.path("process").get("step")?.asText()))
        }
}
