/*
 * Implements one interceptor class with three behaviors chosen at construction, each keeping its
 * own kind of state in the untyped state field. Retry mode tags requests with a User-Agent and a
 * fresh request id, repeats them as a RetryConfiguration directs with exponential sleeps, and
 * stamps start and end times on the final response. Host-swap mode moves request URLs onto
 * HostProvider's current or -api host and reports IOExceptions back to it. Header-log mode logs
 * request and response lines, headers and text bodies, and masks header names held in a
 * case-insensitive set. Each branch casts state, which relies on the mode matching what the
 * constructor stored.
 */
package games.my.mrgs.internal.api

import android.net.Uri
import androidx.compose.foundation.lazy.layout.d0_2
import games.my.mrgs.MRGSLog
import games.my.mrgs.internal.utils.ThreadUtils
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.TreeSet
import kotlin.math.pow
import crypto.CipherUtils
import games.my.mrgs.internal.api.HttpRequests.hasCompressedEncoding
import games.my.mrgs.internal.api.HttpRequests.isValidHeaderValue

class HttpInterceptor private constructor(
    private var _mode: Int,
    private val state: Any
) : Interceptor2 {
    private val mode: Int get() = _mode

    /**
     * Mode 2 yields header logging with Authorization and Cookie masked. Any other value yields
     * retry mode with a default RetryConfiguration passed through RetryRequestInterceptor. The
     * byte argument is not read.
     */
    constructor(b: Byte, mode : Int) : this(
        if (mode == HEADER_LOG_MODE) HEADER_LOG_MODE else REQUEST_RETRY_MODE,
        if (mode == HEADER_LOG_MODE) TreeSet(String.CASE_INSENSITIVE_ORDER).apply {
            add("Authorization")
            add("Cookie")
        } else RetryConfiguration().also(RetryRequestInterceptor())
    )

    /**
     * Retry mode whose default configuration is first adjusted by the caller's function, as
     * HostProvider does with disableRetries.
     */
    constructor(function: (RetryConfiguration) -> Unit) : this(
        REQUEST_RETRY_MODE, RetryConfiguration().also(function))

    /**
     * Always builds host-swap mode bound to the HostProvider singleton, whatever Int is passed.
     */
    constructor(mode: Int) : this(HOST_SWAP_MODE, HostProvider.getInstance())

    private fun logHeader(name: String, value: String) {
        // Prints "Authorization: ██" instead of the real value. This only works in header-log
        // mode, because state is cast to TreeSet.
        MRGSLog.d("$name: ${if ((state as TreeSet<*>).contains(name)) "██" else value}")
    }

    @Throws(IOException::class)
    private fun proceedReportingErrors(chain: Chain, request: HttpRequest): HttpResponse {
        return try {
            chain.proceed(request)
        } catch (e: IOException) {
            (state as HostProvider).onHttpError(request.url.toString(), e)
            throw e
        }
    }

    override fun intercept(chain: Chain): HttpResponse {
        when (mode) {
            REQUEST_RETRY_MODE -> {
                val originalRequest = chain.request
                val requestBuilder = originalRequest.newBuilder().apply {
                    addHeader("User-Agent", "MRGSHTTPRequest")
                }.build().newBuilder().apply {
                    addHeader("mrgs-request-unique-id", CipherUtils.generateRequestId())
                }

                var request = requestBuilder.build()
                // A retryConfig attached to the request takes precedence over the interceptor's
                // own configuration.
                val config = originalRequest.retryConfig ?: state as RetryConfiguration
                val maxRetries = config.maxRetries
                var response: HttpResponse? = null
                // Both this value and the end time are stored on the response as absolute
                // wall-clock milliseconds, not as a difference.
                val initialLatency = System.currentTimeMillis()
                var retryCount = 0
                while (true) {
                    try {
                        response = chain.proceed(request)
                        // Returns once retries are used up or retryOnResponse declines. With
                        // maxRetries 0, the first response is returned with only the timing fields
                        // added.
                        if (retryCount >= maxRetries || !(config.retryOnResponse.invoke(
                                EmptyStub(), originalRequest, response
                            ) as Boolean)
                        ) {
                            val responseBuilder = response.newBuilder()
                            responseBuilder.latency = initialLatency
                            responseBuilder.duration = System.currentTimeMillis()
                            return responseBuilder.build()
                        }
                    } catch (t: Throwable) {
                        // Exceptions follow the same limit: once retryCount reaches maxRetries, or
                        // retryOnException declines, the original throwable propagates.
                        if (retryCount >= maxRetries || !(config.retryOnException.invoke(
                                EmptyStub(), originalRequest, t
                            ) as Boolean)
                        ) throw t
                    }
                    retryCount++
                    val delay = config.delayStrategy as HttpRequestRetryConfigurationExponentialDelay
                    // With base 2 and a 30000 ms cap, retries 1 to 5 wait 2000, 4000, 8000 and
                    // 16000 ms, then 30000 instead of 32000. delayStrategy must be an
                    // HttpRequestRetryConfigurationExponentialDelay, or the cast throws.
                    ThreadUtils.sleepSafe(minOf(delay.base.pow(retryCount).toLong() * 1000L, delay.maxDelayMs))
                    // Headers change only once some attempt has returned a response. Until then,
                    // the same request is resent as it is.
                    if (response != null) {
                        // Links the retried request to the previous attempt.
                        val previousId = request.headers.firstOrNull { it.name == "mrgs-request-unique-id" }
                        if (previousId != null) {
                            request.headers.remove(previousId)
                        }
                        // For example, "code: 503 message: Service Unavailable".
                        val failReason = "code: " + response.code + " message: " + response.message
                        val retryBuilder = request.newBuilder()
                        retryBuilder.addHeader("mrgs-request-unique-id", CipherUtils.generateRequestId())
                        retryBuilder.addHeader(
                            "mrgs-previous-request-identifier",
                            if (previousId != null) previousId.value else ""
                        )
                        retryBuilder.addHeader("mrgs-previous-request-fail-reason", failReason)
                        request = retryBuilder.build()
                    }
                }
            }
            HOST_SWAP_MODE -> {
                val request = chain.request
                val hostProvider = state as HostProvider
                // With pinging disabled, requests pass through with no rewrite and no error
                // reporting.
                if (!hostProvider.pingEnabled) return chain.proceed(chain.request)
                val currentUrlHost = request.url.host
                val realHost = hostProvider.currentHost
                val apiHost = hostProvider.apiHost
                // Requests already on the current host, or its -api form, pass through, but their
                // IOExceptions still reach onHttpError.
                if (currentUrlHost == realHost
                    || currentUrlHost == apiHost
                ) return proceedReportingErrors(chain, request)
                val newHost =
                    if (currentUrlHost.contains("-api")) apiHost else realHost
                val newUrl: String
                newUrl = try {
                    // Only the authority is replaced; the scheme, path and query stay as they
                    // were.
                    Uri.parse(request.url.toString()).buildUpon().authority(newHost).build().toString()
                } catch (ignored: Exception) {
                    MRGSLog.error("HostSwap couldn't change host $currentUrlHost to $newHost")
                    // If the URL can't be rebuilt, the original request is sent unchanged.
                    return proceedReportingErrors(chain, request)
                }
                val requestBuilder = request.newBuilder()
                requestBuilder.url(newUrl)
                return proceedReportingErrors(chain, requestBuilder.build())
            }
            else -> {
                val request = chain.request
                val body: d0_2? = request.body
                val headers = request.headers
                val method: Method = request.method
                val hasRequestBody = body != null
                MRGSLog.d("--> $method ${request.url}")
                if (hasRequestBody) {
                    // body.e and body.d are logged under the Content-Type and Content-Length
                    // labels. A length of -1 is not printed.
                    val contentType: MediaType? = body?.e as MediaType?
                    val contentLength: Int = body?.d ?: 0
                    if (contentType != null) {
                        MRGSLog.d("Content-Type: $contentType")
                    }
                    if (contentLength != -1) {
                        MRGSLog.d("Content-Length: $contentLength")
                    }
                }
                for (header in headers) {
                    val headerName = header.name
                    // These two headers are always skipped, so they appear only as the body's
                    // values above.
                    if ("Content-Type".equals(
                            headerName, ignoreCase = true
                        ) || "Content-Length".equals(
                            headerName, ignoreCase = true
                        )
                    ) continue
                    logHeader(headerName, header.value)
                }
                if (!hasRequestBody) {
                    MRGSLog.d("--> END $method")
                } else if (hasCompressedEncoding(headers)) {
                    MRGSLog.d("--> END $method (encoded body omitted)")
                } else {
                    val buffer = ByteArrayOutputStream()
                    try {
                        // Decodes the first body.d bytes of body.f as UTF-8. The text is printed
                        // only if isValidHeaderValue accepts it; otherwise only the size is
                        // logged.
                        buffer.write(
                            body?.f as ByteArray,
                            0,
                            body.d
                        )
                        val sb = buffer.toString(Charsets.UTF_8.name())
                        MRGSLog.d("")
                        if (isValidHeaderValue(sb)) {
                            MRGSLog.d(sb)
                            MRGSLog.d("--> END $method (" + body.d.toLong() + "-byte body)")
                        } else {
                            MRGSLog.d(
                                "--> END " + method + " (binary " + body.d.toLong() + "-byte body omitted)"
                            )
                        }
                    } finally {
                        buffer.close()
                    }
                }
                // Elapsed time uses nanoTime, so for example 2,500,000 ns becomes 2 ms after
                // integer division.
                val startNs = System.nanoTime()
                val response: HttpResponse
                response = try {
                    chain.proceed(request)
                } catch (e: Exception) {
                    // Failures are logged and rethrown, so callers still receive them.
                    MRGSLog.d("<-- HTTP FAILED: $e")
                    throw e
                }
                val tookMs = (System.nanoTime() - startNs) / 1000000
                val responseBody: String? = response.body
                val responseHeaders = response.headers
                val message: String = response.message
                // This is the character count of the body string, or -1 when there is no body.
                val contentLength: Long = responseBody?.length?.toLong() ?: -1
                MRGSLog.d("<-- ${response.code}" + (if (message.isEmpty()) "" else " $message") + " ${response.request.url} (${tookMs}ms)")
                for (header in responseHeaders) {
                    logHeader(header.name, header.value)
                }
                // Checks run in order: no body, then compressed encoding, then text rejected by
                // isValidHeaderValue, and only then the body is printed.
                if (contentLength == -1L) {
                    MRGSLog.d("<-- END HTTP")
                } else if (hasCompressedEncoding(responseHeaders)) {
                    MRGSLog.d("<-- END HTTP (encoded body omitted)")
                } else if (!isValidHeaderValue(responseBody)) {
                    MRGSLog.d("")
                    MRGSLog.d("<-- END HTTP (binary $contentLength-byte body omitted)")
                } else {
                    // An empty body prints only the END line with a 0-byte size.
                    if (contentLength != 0L) {
                        MRGSLog.d("")
                        MRGSLog.d(responseBody)
                    }
                    MRGSLog.d("<-- END HTTP ($contentLength-byte body)")
                }
                return response
            }
        }
    }

    private companion object {
        /**
         * Only 2 is accepted as a constructor argument; the other modes follow from which
         * constructor is used.
         */
        const val REQUEST_RETRY_MODE = 0
        const val HOST_SWAP_MODE = 1
        const val HEADER_LOG_MODE = 2
    }
}
