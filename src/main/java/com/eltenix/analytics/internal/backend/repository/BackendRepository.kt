/*
 * Sends POST requests to six backend endpoints (analytics reports, user identification, config,
 * remote config, offers and payment receipt verification) and turns each reply into a typed
 * result. Each public method passes two lambdas to executeWithHostFallback: one builds the request
 * for a given host and one maps the Response. That helper sends to the resolver's current host and
 * sorts the reply into proceed, no-internet or retry. A retry asks the resolver for another host
 * and runs the request again. When no host is left, or there is no internet, the failure is turned
 * into the method's own error value by unwrapOrLog. The state shared across calls is the host
 * resolver's current host and its exhaustion mark.
 */
package com.eltenix.analytics.internal.backend.repository

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.eltenix.analytics.external.anticheat.DTDReceiptStatus
import com.eltenix.analytics.external.anticheat.DTDVerifyResponse
import com.eltenix.analytics.internal.backend.BackendConfig
import com.eltenix.analytics.internal.backend.ConfigErr
import com.eltenix.analytics.internal.backend.repository.contentbuilder.IContentBuilder
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.network.INetwork
import com.eltenix.analytics.internal.network.IRequestBuilder
import com.eltenix.analytics.internal.network.Response
import compat.PermissionCompat
import org.json.JSONObject
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * The network client builds and sends the requests, contentBuilder turns a message into the
 * request body, jsonParser reads successful bodies, and hostResolver supplies and rotates the base
 * host. The context is used only for the connectivity check.
 */
internal class BackendRepository(
    private val network: INetwork, private val contentBuilder: IContentBuilder,
    private val jsonParser: IJsonParser, private val hostResolver: IHostResolver,
    private val context: Context
) : IBackendRepository {

    /**
     * Outcome of classifyResponse. Retry carries the throwable that is returned as the failure if
     * no other host is available.
     */
    sealed class ResponseAction {
        object Proceed : ResponseAction()
        object NoInternet : ResponseAction()
        data class Retry(val ex: Throwable) : ResponseAction()
    }

    override fun sendAnalytics(
        appId: String, message: BackendMessage,
        reportUuid: String
    ): AnalyticsReport {
        // Only ResponseResult counts as Success; every other response kind gives Error. A failure
        // from the fallback chain (no internet or hosts exhausted) also gives Error, through
        // unwrapOrLog.
        val result = executeWithHostFallback(
            requestBuilder = { host ->
                network.post("$host$analyticsEndPoint").apply {
                    setQueryParam("appId", appId)
                    setContent(contentBuilder.getContent(message.data, message.id))
                    // Only this endpoint sets a request identifier; the same reportUuid appears in
                    // the log lines below.
                    setRequestIdentifier(reportUuid)
                }
            },
            handleResponse = { response ->
                Result.success(
                    when (response) {
                        is Response.ResponseResult -> AnalyticsReport.Success
                        is Response.ResponseError -> {
                            // A ResponseError reaches this branch only if its code is not 451,
                            // because 451 is retried on another host first.
                            Logger.error("[Backend Module] Failed to send Report [$reportUuid] with status code: ${response.responseCode} ${response.responseMessage}", null)
                            AnalyticsReport.Error
                        }

                        is Response.ResponseDataReadError -> {
                            // A data-read error gets here only when classifyResponse returned
                            // Proceed. That means the connectivity check did not report false and
                            // no cause in the chain is a connection exception.
                            Logger.error("[Backend Module] Report [$reportUuid] submission failed: ${response.throwable.message}")
                            AnalyticsReport.Error
                        }

                        else -> AnalyticsReport.Error
                    }
                )
            }
        )
        return result.unwrapOrLog {
            AnalyticsReport.Error
        }
    }

    override fun requestBackendUserData(
        appId: String,
        message: BackendMessage
    ): BackendUserData {
        // Unlike the other endpoints, failure kinds are kept apart here: DoNotRetryIdentification,
        // a data-read error (mapped to NoConnection) and an HTTP error with its code and message.
        // No internet detected by classifyResponse arrives as a failure and becomes
        // BackendUserDataError, not BackendUserDataNoConnection.
        val result = executeWithHostFallback(
            requestBuilder = { host ->
                network.post("$host$identificationPoint").apply {
                    setQueryParam("appId", appId)
                    setContent(contentBuilder.getContent(message.data, message.id))
                }
            },
            handleResponse = { response ->
                Result.success(
                    when (response) {
                        is Response.ResponseResult -> jsonParser.parseBackendUserData(response.result)
                        is Response.DoNotRetryIdentification -> DoNotRetryBackendUserData
                        is Response.ResponseDataReadError -> BackendUserDataNoConnection
                        is Response.ResponseError -> BackendUserDataErrorWithResponse(
                            response.responseCode,
                            response.responseMessage
                        )
                        else -> BackendUserDataError
                    }
                )
            }
        )
        return result.unwrapOrLog {
            BackendUserDataError
        }
    }

    /**
     * On success the body is handed to parseConfig. HTTP errors are logged and every other kind
     * gives ConfigErr, as does a fallback failure.
     */
    override fun requestConfig(appId: String, message: BackendMessage): BackendConfig {
        val result = executeWithHostFallback(
            requestBuilder = { host ->
                network.post("$host$configEndPoint").apply {
                    setQueryParam("appId", appId)
                    setContent(contentBuilder.getContent(message.data, message.id))
                }
            },
            handleResponse = { response ->
                Result.success(
                    when (response) {
                        is Response.ResponseResult -> jsonParser.parseConfig(response.result)
                        is Response.ResponseError -> {
                            Logger.error("[Backend Module] ${response.responseCode} ${response.responseMessage}")
                            ConfigErr
                        }

                        else -> ConfigErr
                    }
                )
            }
        )
        return result.unwrapOrLog {
            ConfigErr
        }
    }

    /**
     * Same pattern as requestConfig, with parseRemoteConfig and RemoteConfigErr as the fallback
     * value.
     */
    override fun requestABTestConfig(
        appId: String,
        message: BackendMessage
    ): RemoteConfigSealedClass {
        val result = executeWithHostFallback(
            requestBuilder = { host ->
                network.post("$host$abTestConfigPoint").apply {
                    setQueryParam("appId", appId)
                    setContent(contentBuilder.getContent(message.data, message.id))
                }
            },
            handleResponse = { response ->
                Result.success(
                    when (response) {
                        is Response.ResponseResult -> jsonParser.parseRemoteConfig(response.result)
                        is Response.ResponseError -> {
                            Logger.error("[Backend Module] ${response.responseCode} ${response.responseMessage}")
                            RemoteConfigErr
                        }

                        else -> RemoteConfigErr
                    }
                )
            }
        )

        return result.unwrapOrLog {
            RemoteConfigErr
        }
    }

    /**
     * Same pattern again, with parseAbTestOffer and OfferErr for any non-success outcome.
     */
    override fun requestABTestOffer(appId: String, message: BackendMessage): AbTestOffer {
        val result = executeWithHostFallback(
            requestBuilder = { host ->
                network.post("$host$abTestOfferPoint").apply {
                    setQueryParam("appId", appId)
                    setContent(contentBuilder.getContent(message.data, message.id))
                }
            },
            handleResponse = { response ->
                Result.success(
                    when (response) {
                        is Response.ResponseResult ->
                            jsonParser.parseAbTestOffer(response.result)
                        is Response.ResponseError -> {
                            Logger.error("[Backend Module] ${response.responseCode} ${response.responseMessage}")
                            OfferErr
                        }

                        else -> OfferErr
                    }
                )
            }
        )
        return result.unwrapOrLog {
            OfferErr
        }
    }

    override fun sendVerifyReceipt(
        appId: String,
        message: BackendMessage
    ): DTDVerifyResponse {
        // The body is parsed by hand here rather than through jsonParser. The try makes a
        // malformed body give a ReceiptInternalError response instead of throwing out of
        // handleResponse.
        val result = executeWithHostFallback(
            requestBuilder = { host ->
                network.post("$host$verifyPaymentEndPoint").apply {
                    setQueryParam("appId", appId)
                    setContent(contentBuilder.getContent(message.data, message.id))
                }
            },
            handleResponse = { response ->
                Result.success(
                    try {
                        when (response) {
                            is Response.ResponseResult -> {
                                val jsonObject = JSONObject(response.result)
                                // getLong throws a JSONException when "status" is missing or not
                                // numeric, which lands in the catch below.
                                val status = jsonObject.getLong("status")
                                // isNull is true for both a missing key and an explicit JSON null,
                                // so either case gives an empty string. The result stays null only
                                // on the error paths.
                                val verificationResult = if (jsonObject.isNull("verificationResult"))
                                    ""
                                else jsonObject.getString("verificationResult")

                                DTDVerifyResponse(
                                    status = getReceiptStatus(status),
                                    verificationResult = verificationResult
                                ).also { Logger.info("[Backend Module] Receipt verification result: \n\t$it") }

                            }

                            is Response.ResponseError -> {
                                Logger.error("[Backend Module] Failed to send receipt, status code: ${response.responseCode}")
                                // A non-451 HTTP error from the verify endpoint is reported as a
                                // server error. Any other response kind that was not retried
                                // counts as internal.
                                DTDVerifyResponse(status = DTDReceiptStatus.ReceiptServerError, verificationResult = null)
                            }

                            else -> {
                                Logger.error("[Backend Module] Failed to send receipt")
                                DTDVerifyResponse(status = DTDReceiptStatus.ReceiptInternalError, verificationResult = null)
                            }
                        }
                    } catch (e: Exception) {
                        Logger.error("[Backend Module] Can't build request for verification of receipt. Error:", e)
                        DTDVerifyResponse(status = DTDReceiptStatus.ReceiptInternalError, verificationResult = null)
                    }
                )
            }
        )
        return result.unwrapOrLog {
            DTDVerifyResponse(status = DTDReceiptStatus.ReceiptInternalError, verificationResult = null)
        }
    }

    /**
     * <h3>Builds [DTDReceiptStatus] from status code</h3>
     *
     * @param status Receipt verification status code
     * @return Receipt verification status
     */
    private fun getReceiptStatus(status: Long): DTDReceiptStatus {
        // Maps the numeric status to a receipt status. For example, 0 gives ReceiptValid and 1
        // gives ReceiptNotValid, while 2 and any unlisted value such as 7 give ReceiptServerError.
        return when (status) {
            0L -> DTDReceiptStatus.ReceiptValid
            1L -> DTDReceiptStatus.ReceiptNotValid
            2L -> DTDReceiptStatus.ReceiptServerError
            else -> DTDReceiptStatus.ReceiptServerError
        }
    }

    /**
     * Universal function to execute HTTP request with automatic host fallback chain.
     * Handles host switching, error classification, and response processing.
     *
     * @param T The return type of the operation
     * @param requestBuilder Lambda that builds the request with the given host
     * @param handleResponse Lambda that processes the response and returns the result
     * @return Result containing T or error
     */
    private fun <T> executeWithHostFallback(
        requestBuilder: (host: String) -> IRequestBuilder,
        handleResponse: (Response) -> Result<T>
    ): Result<T> {
        // The host is read from the resolver on every call, so the recursive call made after a
        // switch picks up the new host. The chain stops only on Proceed, on NoInternet, or when
        // the resolver reports Exhausted.
        val currentHost = hostResolver.currentHost()
        val response = requestBuilder(currentHost).build().send()
        return when (val action = classifyResponse(response)) {
            is ResponseAction.NoInternet ->
                Result.failure(Throwable("[Backend Module] No internet connection"))
            is ResponseAction.Retry ->
                retryOnNextHost(currentHost, requestBuilder, handleResponse, action.ex)
            is ResponseAction.Proceed -> {
                // Exhaustion is cleared whenever a host answered in a way that needs no retry,
                // including non-451 HTTP errors. handleResponse runs only on this path.
                hostResolver.clearExhaustion()
                handleResponse(response)
            }
        }
    }

    /**
     * Classifies the response to determine the action to take.
     * Centralized retry logic for all endpoints.
     *
     * @param response The response from the server
     * @return Action to take
     */
    private fun classifyResponse(response: Response): ResponseAction = when {
        response is Response.ResponseDataReadError -> {
            when {
                // hasInternet returns null when the permission is missing or the check threw.
                // Comparing with false lets null fall through to the exception check instead of
                // being treated as offline.
                hasInternet(context) == false -> ResponseAction.NoInternet

                // A data-read error whose cause chain holds no connection exception is treated as
                // a normal reply and passed to the endpoint's handler.
                isConnectionError(response.throwable) -> ResponseAction.Retry(response.throwable)

                else -> ResponseAction.Proceed
            }
        }

        // 451 is the only HTTP status that makes the request try another host. Every other code
        // goes straight to handleResponse.
        response is Response.ResponseError && response.responseCode == 451 ->
            ResponseAction.Retry(Throwable("Host is unavailable (451 Unavailable For Legal Reasons)"))

        else -> ResponseAction.Proceed
    }

    /**
     * Walks the cause chain of [error] (at most 20 levels, stopping on cycles)
     * and tells whether any of the causes is a network connection failure.
     */
    private fun isConnectionError(error: Throwable?): Boolean {
        val visited = LinkedHashSet<Throwable>()
        var current = error
        var depth = 20
        while (current != null && depth > 0 && visited.add(current)) {
            // SocketTimeoutException is a subclass of InterruptedIOException, and ConnectException
            // and NoRouteToHostException are subclasses of SocketException. The narrower entries
            // therefore add no cases, but listing them keeps the intent visible.
            when (current) {
                is UnknownHostException,
                is ConnectException,
                is NoRouteToHostException,
                is SocketTimeoutException,
                is InterruptedIOException,
                is SocketException,
                is SSLException,
                is ProtocolException -> return true
            }
            current = current.cause
            // For example, an IOException whose cause is an UnknownHostException fails the check
            // on the first pass and matches on the second, returning true with depth at 19.
            depth--
        }
        return false
    }

    /**
     * Attempts to retry request on the next available host.
     * Manages host rotation and exhaustion state.
     *
     * @param T The return type of the operation
     * @param failedHost The host that failed
     * @param requestBuilder Lambda that builds the request with the given host
     * @param handleResponse Lambda that processes the response
     * @param responseError Original error from the failed request
     * @return Result from retry or failure if all hosts exhausted
     */
    private fun <T> retryOnNextHost(
        failedHost: String,
        requestBuilder: (host: String) -> IRequestBuilder,
        handleResponse: (Response) -> Result<T>,
        responseError: Throwable
    ): Result<T> = when (
        val switch = hostResolver.switchToNextHost(failedHost)
    ) {
        is HostSwitchResult.Switched -> {
            // After a successful switch the whole request is rebuilt and sent again. The recursion
            // may then switch again if the new host also fails.
            Logger.info("[Backend Module] Switched from ${switch.from} to ${switch.to}")
            executeWithHostFallback(requestBuilder, handleResponse)
        }
        is HostSwitchResult.AlreadySwitched -> {
            // The request is re-run without switching, using whatever host the resolver now
            // reports as current.
            executeWithHostFallback(requestBuilder, handleResponse)
        }
        is HostSwitchResult.Exhausted -> {
            // An error is logged only when markExhaustionIfNeeded returns true. hasFallbacks only
            // picks the wording. The returned failure is always the error from the request that
            // triggered the retry.
            val message = if (hostResolver.markExhaustionIfNeeded()) {
                if (hostResolver.hasFallbacks)
                    "[Backend Module] No more fallback hosts available"
                else
                    "[Backend Module] Primary host unavailable"
            } else {
                null
            }
            message?.let { Logger.error(it) }
            Result.failure(responseError)
        }
    }

    /**
     * Extracts the value from [Result], logging the failure message and falling back to [orElse] on failure
     */
    private fun <T> Result<T>.unwrapOrLog(orElse: () -> T): T {
        // A failure whose throwable has a null message is not logged, but it still falls back to
        // orElse.
        if (isFailure) {
            exceptionOrNull()?.message?.let { message ->
                Logger.warning("[Backend Module] $message")
            }
        }
        // getOrThrow cannot throw here because isSuccess was checked first.
        return if (isSuccess) getOrThrow() else orElse()
    }

    /**
     * Check if the Internet available
     * @param context The application context
     * @return True if internet connection is established, False otherwise,
     * null if the permission is not granted or the check failed
     */
    fun hasInternet(context: Context): Boolean? = try {
        // Without ACCESS_NETWORK_STATE the state is unknown and the result is null. A missing
        // active network or missing capabilities gives false, which classifyResponse treats as no
        // internet.
        if (PermissionCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            // Both capabilities are required: the network must claim internet access and the
            // system must have validated it. A connected but unvalidated network counts as false.
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } else {
            null
        }
    } catch (e: Exception) {
        Logger.error("[Backend Module] Can't check internet connection", e)
        null
    }

    // EndPoints
    private val analyticsEndPoint get() = "/v2/analytics/report"
    /**
     * Each path is put directly after the resolver's host string with no separator added, and then
     * sent as a POST with an appId query parameter.
     */
    private val configEndPoint get() = "/v2/analytics/config"
    private val identificationPoint get() = "/v2/analytics/identification"
    private val abTestConfigPoint get() = "/v2/remoteconfig/get"
    private val abTestOfferPoint get() = "/v2/remoteconfig/offer"
    private val verifyPaymentEndPoint get() = "/v2/verify/payment"
}
