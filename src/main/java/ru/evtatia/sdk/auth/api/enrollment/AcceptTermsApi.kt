package ru.evtatia.sdk.auth.api.enrollment

import com.fasterxml.jackson.databind.JsonNode
import ru.evtatia.sdk.auth.api.ApiClient
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentConfirmPhoneSuccessResponse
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
}
