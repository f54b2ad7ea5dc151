/*
 * Turns the server's password-recovery answers into typed results. Each method posts to a path
 * under "password-recovery" and reads the answer as a JSON tree. A top-level "error" object
 * becomes the method's error response through processErrorOf. Otherwise the "process" object
 * becomes a PasswordRecoveryProcess, or a PasswordRecoveryProcessFailure when that object carries
 * its own "error". startPasswordRecovery is the only call that takes no process id and reads one
 * from the answer, so it comes first, and every later call sends that id and gets it back
 * unchanged. Failures of the call itself stay in the Result's failure and are not turned into
 * error responses.
 */
package ru.evtatia.sdk.auth.api.passwordRecovery

import com.fasterxml.jackson.databind.JsonNode
import ru.evtatia.sdk.auth.api.ApiClient
import ru.evtatia.sdk.auth.api.model.processErrorOf
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailResendErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailResendResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailResendSuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmEmailSuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryChooseAccountSuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneResendErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneResendResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneResendSuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryConfirmPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryEnterPhoneErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryEnterPhoneRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryEnterPhoneResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryEnterPhoneSuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryIdentifierRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoverySetPasswordErrorResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoverySetPasswordRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoverySetPasswordResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoverySetPasswordSuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoverySuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcessFailure

/** The sign-in server's password-recovery calls. */
class PasswordRecoveryApi(host: String) : ApiClient(host) {

    /** Starts a recovery: `{"process": {"id", "step"} | {"id", "error"}, "tmxSessionId"}`. */
    suspend fun startPasswordRecovery(request: PasswordRecoveryIdentifierRequest): Result<PasswordRecoveryResponse> =
        call("password-recovery", request, null, JsonNode::class.java).toResult().map { body ->
            val process = body.path("process")
            // The id is taken from the answer because no id exists before this call. The later
            // methods never read "id" from their answers; they reuse the processId they were
            // given, so this is where every later call's id comes from.
            val id = process.path("id").asText()
            // An "error" inside the process takes precedence over its step. For example,
            // {"process": {"id": "p1", "error": {"type": "AccountNotFound"}}} gives
            // PasswordRecoveryProcessFailure("p1", ErrorAccountNotFound). Without that error,
            // processOf reads the step and any email, expireAt and nextResendFrom fields that are
            // present. tmxSessionId is null when the answer has no such field. This method never
            // checks for a top-level "error", so such an answer still yields a success response.
            PasswordRecoverySuccessResponse(
                process.get("error")?.let { PasswordRecoveryProcessFailure(id, processErrorOf(it)) }
                    ?: processOf(id, process),
                body.get("tmxSessionId")?.asText()
            )
        }

    /** Sends the SMS code of the recovery's phone step: `{"process": {"id", "step"}}` or `{"error": ...}`. */
    suspend fun confirmPhone(processId: String, request: PasswordRecoveryConfirmPhoneRequest): Result<PasswordRecoveryConfirmPhoneResponse> =
        call("password-recovery/$processId/phone", request, processId, JsonNode::class.java).toResult().map { body ->
            body.get("error")?.let { PasswordRecoveryConfirmPhoneErrorResponse(processErrorOf(it)) }
                ?: PasswordRecoveryConfirmPhoneSuccessResponse(PasswordRecoveryProcess(processId, body.path("process").get("step")?.asText()))
        }

    /** Asks for a new SMS code of the recovery. */
    suspend fun resendConfirmPhone(processId: String): Result<PasswordRecoveryConfirmPhoneResendResponse> =
        call("password-recovery/$processId/phone/resend", null, processId, JsonNode::class.java).toResult().map { body ->
            body.get("error")?.let { PasswordRecoveryConfirmPhoneResendErrorResponse(processErrorOf(it)) }
                ?: PasswordRecoveryConfirmPhoneResendSuccessResponse(PasswordRecoveryProcess(processId, body.path("process").get("step")?.asText()))
        }

    /** Sends the phone number of the recovery: `{"process": {"id", "step"} | {"id", "error"}}` or `{"error": ...}`. */
    suspend fun passwordRecoveryEnterPhone(processId: String, request: PasswordRecoveryEnterPhoneRequest): Result<PasswordRecoveryEnterPhoneResponse> =
        call("password-recovery/$processId/phone/set", request, processId, JsonNode::class.java).toResult().map { body ->
            val process = body.path("process")
            // The top-level "error" is checked before the process's own "error", so an answer that
            // carries both becomes an error response. path("process") yields a missing node when
            // the answer has no process, so get("step") then gives a null step instead of
            // throwing. For example, {"error": {"type": "InvalidPassword", "attemptsLeft": 2}}
            // gives PasswordRecoveryEnterPhoneErrorResponse(ErrorInvalidPassword(2)). {"process":
            // {"error": {"type": "ProcessExpired"}}} gives a success response wrapping
            // PasswordRecoveryProcessFailure(processId, RegistrationProcessError.ProcessExpired).
            // {"process": {"step": "ConfirmPhone"}} gives a PasswordRecoveryProcess with that
            // step. Unlike processOf, this branch keeps only the step.
            body.get("error")?.let { PasswordRecoveryEnterPhoneErrorResponse(processErrorOf(it)) }
                ?: PasswordRecoveryEnterPhoneSuccessResponse(
                    process.get("error")?.let { PasswordRecoveryProcessFailure(processId, processErrorOf(it)) }
                        ?: PasswordRecoveryProcess(processId, process.get("step")?.asText())
                )
        }

    /** Sends the new password of the recovery: `{"process": {"id", "step"}}` or `{"error": ...}`. */
    suspend fun setPassword(processId: String, request: PasswordRecoverySetPasswordRequest): Result<PasswordRecoverySetPasswordResponse> =
        call("password-recovery/$processId/password", request, processId, JsonNode::class.java).toResult().map { body ->
            body.get("error")?.let { PasswordRecoverySetPasswordErrorResponse(processErrorOf(it)) }
                ?: PasswordRecoverySetPasswordSuccessResponse(PasswordRecoveryProcess(processId, body.path("process").get("step")?.asText()))
        }

    /** Sends the account whose password is recovered: `{"process": {"id", "step"}}` or `{"error": ...}`. */
    internal suspend fun chooseAccount(processId: String, request: PasswordRecoveryChooseAccountRequest): Result<PasswordRecoveryChooseAccountResponse> =
        call("password-recovery/$processId/account", request, processId, JsonNode::class.java).toResult().map { body ->
            body.get("error")?.let { PasswordRecoveryChooseAccountErrorResponse(processErrorOf(it)) }
                ?: PasswordRecoveryChooseAccountSuccessResponse(PasswordRecoveryProcess(processId, body.path("process").get("step")?.asText()))
        }

    /** Sends the e-mail code of the recovery: `{"process": {"id", "step", ...}}` or `{"error": ...}`. */
    suspend fun confirmEmail(processId: String, request: PasswordRecoveryConfirmEmailRequest): Result<PasswordRecoveryConfirmEmailResponse> =
        call("password-recovery/$processId/email", request, processId, JsonNode::class.java).toResult().map { body ->
            body.get("error")?.let { PasswordRecoveryConfirmEmailErrorResponse(processErrorOf(it)) }
                ?: PasswordRecoveryConfirmEmailSuccessResponse(body.path("process").let { process ->
                    process.get("error")?.let { PasswordRecoveryProcessFailure(processId, processErrorOf(it)) } ?: processOf(processId, process)
                })
        }

    /** Asks for a new e-mail code of the recovery. */
    suspend fun confirmEmailResend(processId: String): Result<PasswordRecoveryConfirmEmailResendResponse> =
        call("password-recovery/$processId/email/resend", null, processId, JsonNode::class.java).toResult().map { body ->
            body.get("error")?.let { PasswordRecoveryConfirmEmailResendErrorResponse(processErrorOf(it)) }
                ?: PasswordRecoveryConfirmEmailResendSuccessResponse(processOf(processId, body.path("process")))
        }

    /** The recovery [process] that the server answers: its step and, at the e-mail code step, the address, expiry and next resend's time. */
    private fun processOf(id: String, process: JsonNode) = PasswordRecoveryProcess(
        id, process.get("step")?.asText(), process.get("email")?.asText(), process.get("expireAt")?.asText(), process.get("nextResendFrom")?.asText()
    )
}
