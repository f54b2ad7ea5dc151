package ru.evtatia.sdk.auth.api.passwordRecovery

import com.fasterxml.jackson.databind.JsonNode
import ru.evtatia.sdk.auth.api.ApiClient
import ru.evtatia.sdk.auth.api.model.processErrorOf
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryIdentifierRequest
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoveryResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.method.PasswordRecoverySuccessResponse
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcess
import ru.evtatia.sdk.auth.api.passwordRecovery.model.PasswordRecoveryProcessFailure

/** The sign-in server's password-recovery calls. */
class PasswordRecoveryApi(host: String) : ApiClient(host) {

    /** Starts a recovery: `{"process": {"id", "step"} | {"id", "error"}, "tmxSessionId"}`. */
    suspend fun startPasswordRecovery(request: PasswordRecoveryIdentifierRequest): Result<PasswordRecoveryResponse> =
        call("password-recovery", request, null, JsonNode::class.java).toResult().map { body ->
            val process = body.path("process")
            val id = process.path("id").asText()
            PasswordRecoverySuccessResponse(
                process.get("error")?.let { PasswordRecoveryProcessFailure(id, processErrorOf(it)) }
                    ?: PasswordRecoveryProcess(id, process.get("step")?.asText()),
                body.get("tmxSessionId")?.asText()
            )
        }
}
