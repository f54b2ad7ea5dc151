/*
 * Checks whether HTTP or HTTPS hosts are reachable by sending a HEAD request to each one, then
 * hands reachable hosts sorted by response time and unreachable hosts with an error to the
 * consumer on the main dispatcher. The public check copies the list and launches the work on the
 * IO dispatcher inside a supervisor scope, running one async task per host with at most eight
 * requests in flight. checkHost parses the URL, retries as the config says, and turns the last
 * failure into a negative code and a message. The two-argument check uses a default-built config.
 */
package games.my.mrgs.internal.hostchecker

import android.util.Log
import games.my.mrgs.MRGSError
import games.my.mrgs.MRGSHostChecker
import games.my.mrgs.MRGSHostChecker.HostCheckConfig
import games.my.mrgs.MRGSHostChecker.HostCheckResult
import games.my.mrgs.utils.optional.Consumer
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URI
import java.net.URL
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

internal class HostChecker : MRGSHostChecker() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineName("MRGSHostChecker"))
    private val dispatcher = Dispatchers.Main

    override fun check(
        hosts: List<String>,
        config: HostCheckConfig,
        consumer: Consumer<HostCheckResult>
    ) {
        // An empty list throws IllegalArgumentException on the caller's thread, before any
        // coroutine starts.
        require(hosts.isNotEmpty()) { "hosts must not be empty" }

        val hosts0 = hosts.toList()
        scope.launch(Dispatchers.IO) {
            // The semaphore is created per call, so the limit of eight applies within one check
            // call and not across concurrent calls.
            val limiter = Semaphore(8)
            val checks = hosts0.map { host ->
                async { limiter.withPermit { checkHost(host, config) } }
            }
            val entries = checks.awaitAll()
            // The awaited results follow the input order, so unreachable hosts keep that order
            // while reachable ones are re-sorted fastest first.
            val reachable = entries
                .filterIsInstance<ReachableHostEntry>()
                .map { it.hostInfo }
                .sortedBy { it.responseTimeMs }
            val unreachable = entries
                .filterIsInstance<UnreachableHostEntry>()
                .map { it.unreachableInfo }

            withContext(dispatcher) {
                try {
                    consumer.accept(HostCheckResultImpl(reachable, unreachable))
                } catch (ex: Exception) {
                    // Consumer failures are logged and swallowed rather than propagated out of the
                    // coroutine.
                    Log.e(LOG_TAG, "MRGSHostChecker#check consumer threw exception (ignore it): ", ex)
                }
            }
        }
    }

    override fun check(hosts: List<String>, consumer: Consumer<HostCheckResult>) {
        val config = HostCheckConfig.newBuilder().build()
        check(hosts, config, consumer)
    }

    private suspend fun checkHost(host: String, config: HostCheckConfig): HostCheckEntry {
        val url = try {
            parseUrl(host)
        } catch (ex: Exception) {
            // Invalid host URL
            val info = UnreachableHostInfoImpl(host, MRGSError(-1, errorMessage(ex)))
            return UnreachableHostEntry(info)
        }
        // For example, retryCount 2 gives three attempts. A negative count makes repeat run zero
        // times, which leaves lastError null and yields code -7 with the fallback message.
        val attempts = config.retryCount + 1
        var lastError: Exception? = null

        repeat(attempts) { attempt ->
            if (attempt > 0 && config.retryDelayMs > 0) {
                // Waits only between attempts, never before the first one.
                delay(config.retryDelayMs)
            }

            try {
                val connection = url.openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "HEAD"
                    connection.connectTimeout = config.connectTimeoutMs.toInt()
                    connection.readTimeout = config.readTimeoutMs.toInt()
                    // Redirects are not followed, so a 3xx answer counts as reachable with that
                    // status code.
                    connection.instanceFollowRedirects = false
                    connection.useCaches = false

                    val startedAt = System.nanoTime()
                    // Reading responseCode performs the connect and the request, so the measured
                    // time includes connection setup.
                    val statusCode = connection.responseCode
                    // A value of -1 means the reply was not valid HTTP; throwing it here makes the
                    // attempt fail and be retried.
                    if (statusCode < 0) {
                        throw IOException("Server returned no HTTP response")
                    }

                    // Converts nanoseconds to whole milliseconds, e.g. 250_000_000 ns gives 250
                    // ms.
                    val responseTimeMs = (System.nanoTime() - startedAt) / 1_000_000
                    // This return leaves checkHost from inside the inline repeat, and the finally
                    // block still disconnects.
                    return ReachableHostEntry(HostInfoImpl(host, responseTimeMs, statusCode))
                } finally {
                    connection.disconnect()
                }
            } catch (ex: Exception) {
                lastError = ex
            }
        }

        val info = UnreachableHostInfoImpl(host, MRGSError(errorCodeFor(lastError), errorMessage(lastError)))
        return UnreachableHostEntry(info)
    }

    private fun parseUrl(host: String): URL {
        require(host.isNotBlank()) { "host must not be empty" }

        // Malformed syntax makes URI.create throw, which checkHost reports with code -1.
        val uri = URI.create(host.trim())
        // A string without a scheme, such as a bare domain, has a null scheme and is rejected
        // here.
        if (!uri.scheme.equals("http", ignoreCase = true) && !uri.scheme.equals("https", ignoreCase = true)) {
            throw IllegalArgumentException("Host URL must use HTTP or HTTPS: $host")
        }
        if (uri.host == null) {
            throw IllegalArgumentException("Invalid host URL: $host")
        }
        return uri.toURL()
    }

    // Maps the first recognised exception in the cause chain to an error code.
    private fun errorCodeFor(ex: Exception?): Int {
        // The outer exception is tested first, so an IOException that wraps a
        // SocketTimeoutException yields -6, not -3. Any exception whose chain matches none of
        // these yields -7.
        var cause: Throwable? = ex
        while (cause != null) {
            when (cause) {
                is UnknownHostException -> return -2
                is SocketTimeoutException -> return -3
                is ConnectException -> return -4
                is SSLException -> return -5
                is IOException -> return -6
            }
            cause = cause.cause
        }
        return -7
    }

    private fun errorMessage(ex: Exception?): String {
        // An empty or missing message falls back to the exception's simple class name, e.g.
        // "SocketTimeoutException".
        return ex?.message?.takeIf { it.isNotEmpty() }
            ?: ex?.javaClass?.simpleName
            ?: "Unknown host check error"
    }

    companion object {
        private const val LOG_TAG = "MRGSHostChecker"
    }
}
