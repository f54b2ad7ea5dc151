/*
 * Calls the QR sign-in's two server endpoints through ApiClient and turns each answer into an
 * InfoState for the info store. Both calls go through request, which sends the token and treats a
 * body with an error field as a failure. On success, loadInfo yields LoadSuccessInfo with the info
 * text and accept yields null. On failure, a FeatureFailure becomes the matching *FailureInfo
 * state, and any other throwable becomes the *ErrorInfo state carrying a Failure.
 */
package ru.evtatia.sdk.auth.qrAuth.info.impl

import com.fasterxml.jackson.databind.JsonNode
import ru.evtatia.sdk.auth.api.ApiClient
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.processErrorOf
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.qrAuth.info.AcceptErrorInfo
import ru.evtatia.sdk.auth.qrAuth.info.AcceptFailureInfo
import ru.evtatia.sdk.auth.qrAuth.info.InfoState
import ru.evtatia.sdk.auth.qrAuth.info.LoadErrorInfo
import ru.evtatia.sdk.auth.qrAuth.info.LoadFailureInfo
import ru.evtatia.sdk.auth.qrAuth.info.LoadSuccessInfo

/**
 * The QR sign-in's server calls with the signed-in user's [token]: the info of the sign-in that the QR code's
 * process asks for (`signIn/{id}/info`, `{"info": text}`) and its confirmation (`signIn/{id}/accept`).
 */
internal class QrAuthInfoInteractorImpl(host: String, private val token: String?) : ApiClient(host) {

    /**
     * path, unlike get, never returns null, so any body without an error field still yields
     * LoadSuccessInfo.
     */
    suspend fun loadInfo(processId: String): InfoState = request("signIn/$processId/info", processId).fold(
        { LoadSuccessInfo(it.path("info").asText()) },
        { if (it is FeatureFailure) LoadFailureInfo(it) else LoadErrorInfo(it.asFailure()) }
    )

    /** Null when the server confirmed the sign-in. */
    suspend fun accept(processId: String): InfoState? = request("signIn/$processId/accept", processId).fold(
        { null },
        { if (it is FeatureFailure) AcceptFailureInfo(it) else AcceptErrorInfo(it.asFailure()) }
    )

    /**
     * call's answer becomes a Kotlin Result. mapCatching turns the throw for an error field into a
     * failed Result, so a refusal in the body reaches fold's second branch just as a failed call
     * does.
     */
    private suspend fun request(path: String, processId: String): Result<JsonNode> =
        call(path, mapOf("token" to token), processId, JsonNode::class.java).toResult().mapCatching { body ->
            body.get("error")?.let { throw processErrorOf(it).toFailure() }
            // Without an error field the body passes on unchanged, and accept ignores its content.
            body
        }

    /**
     * A Failure passes as it is. Any other throwable is wrapped in a new TechnicalFailure with the
     * throwable as its cause, so both error states always hold a Failure.
     */
    private fun Throwable.asFailure(): Failure = this as? Failure ?: TechnicalFailure().also { it.initCause(this) }
}
