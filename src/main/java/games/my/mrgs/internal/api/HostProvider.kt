/*
 * Tracks which known API host the client should use and decides when a host check runs. The
 * constructor builds the shared HTTP client with two interceptors, one in retry mode configured
 * through disableRetries and one in header-logging mode. It then restores the saved host, falling
 * back to defaultHost when the saved value is empty or not in knownHosts. HttpInterceptor's
 * host-swap mode reads currentHost, apiHost and pingEnabled to rewrite request URLs, and reports
 * IOExceptions back to onHttpError. onHttpError counts failures on the current host and calls
 * schedulePing after too many. schedulePing launches runPing on the IO scope, with at most one
 * active job at a time, and skips it while the stored check timestamp is less than an hour old.
 */
package games.my.mrgs.internal.api

import games.my.mrgs.MRGSDevice
import games.my.mrgs.MRGSLog
import java.io.IOException
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import crypto.CipherUtils
import storage.SharedPrefs

class HostProvider {

    //<editor-fold desc="Static">
    companion object {

        /**
         * Evaluates to "primary.service.example", because replace strips the trailing slash.
         */
        @JvmField
        internal val defaultHost: String = "primary.service.example/".replace("/", "")

        /**
         * Only these hosts are accepted, both from storage in init and from failing URLs in
         * onHttpError.
         */
        internal val knownHosts: List<String> = listOf(
            defaultHost,
            "backup.service.example",
        )

        /**
         * Created under a lock on the first getInstance call, so every caller shares one provider.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HostProvider() }

        @JvmStatic
        fun getInstance(): HostProvider = lazyInstance


    }
    //</editor-fold>


    //region fields
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineName("MRGService.HostProvider"))
    /**
     * When false, schedulePing, onHttpError and host swapping in HttpInterceptor all do nothing.
     */
    @Volatile
    var pingEnabled = true
    /**
     * A job that is still active blocks both new pings and error counting.
     */
    @Volatile
    var pingJob: Job? = null
    @Volatile
    var currentHost: String = defaultHost
    /**
     * Counts errors on currentHost since the last ping was launched.
     */
    @Volatile
    var pingFailures = 0
    val httpClient: RequestIdGeneratorSnapshot

    //endregion

    init {
        val builder = RequestIdGenerator()
        val unit = TimeUnit.SECONDS
        builder.step = HttpUtils.checkDuration("readTimeout", 15L, unit)
        builder.start = HttpUtils.checkDuration("connectTimeout", 15L, unit)
        builder.counter = HttpUtils.checkDuration("readTimeout", 20L, unit)
        builder.addInterceptor(HttpInterceptor { it.disableRetries() })
        builder.addInterceptor(HttpInterceptor(0.toByte(), 2))
        httpClient = RequestIdGeneratorSnapshot(builder)
        // An empty default means "nothing saved", which the check below replaces with defaultHost.
        val savedHost = CipherUtils.getString("core.current_host", "")
        currentHost = savedHost
        if (currentHost.isEmpty() || !knownHosts.contains(currentHost)) {
            currentHost = defaultHost
            // Stores a zero timestamp, and a zero value read in schedulePing fails the one-hour
            // window check, so the next call is not skipped.
            CipherUtils.saveHostTimestamp(0L)
        }
    }

    //region public api
    val apiHost: String
        get() {
            var host = currentHost
            // Inserts "-api" before the first dot, but only when the host has at least two dots.
            // For example, "primary.service.example" becomes "primary-api.service.example", while
            // "example.com" stays unchanged.
            if (!host.contains("-api")) {
                val index = host.indexOf('.')
                val lastIndex = host.lastIndexOf('.')
                if (index != -1 && index != lastIndex) {
                    host = StringBuilder(host).insert(index, "-api").toString()
                }
            }
            return host
        }

    fun schedulePing() {
        val curTime = System.currentTimeMillis()
        var hostCheckTs: Long = 0
        try {
            hostCheckTs = SharedPrefs.getInstance("UserDefaultsKey").sharedPreferences.getLong("core.current_host_timestamp", 0)
        } catch (t: Throwable) {
            MRGSLog.error("Exception ", t)
        }
        // The last ping result stays valid for one hour.
        if (hostCheckTs < curTime && hostCheckTs + 3600000 > curTime) {
            MRGSLog.d("HostProvider: run ping was skipped, cause: unexpired cache.")
            return
        }
        if (!pingEnabled) return
        val localPingJob = pingJob
        if (localPingJob != null && localPingJob.isActive) return
        // The checks above are repeated under the lock so that two concurrent callers can't both
        // launch a ping.
        synchronized(this) {
            if (!pingEnabled) return
            val localPingJob = pingJob
            if (localPingJob != null && localPingJob.isActive) return
            try {
                // Restarts the failure count that onHttpError uses to trigger this method.
                pingFailures = 0
                MRGSLog.d("HostProvider run ping.")
                pingJob = scope.launch { runPing(this@HostProvider) }
            } catch (e: Exception) {
                MRGSLog.error("HostProvider: couldn't run ping, cause: ${e.message}", e)
            }
        }
    }

    fun onHttpError(url: String, e: IOException) {
        if (!pingEnabled) return
        val localPingJob = pingJob
        if (localPingJob != null && localPingJob.isActive) return
        try {
            // A reachability of 0, or any failure reading it, ends handling without counting the
            // error.
            if (MRGSDevice.getInstance().reachability == 0) return
        } catch (ignored: Exception) {
            return
        }
        MRGSLog.error("HostProvider: handle error: $e for url: $url")
        try {
            val uri = URI.create(url)
            // Strips "-api" so that "primary-api.service.example" is compared as
            // "primary.service.example". A failed check below throws and is caught and logged
            // further down.
            var host: String? = if (uri.host.contains("-api")) {
                uri.host.replace("-api", "")
            } else {
                uri.host
            }
            check(!(host == null || host.isEmpty())) { "Couldn't read host: $url" }
            check(knownHosts.contains(host)) { "Unknown host, this url should be here: $url" }
            // Errors from a host that is no longer current are only logged. The repeat check
            // inside the lock covers a host change between the two reads.
            if (host == currentHost) synchronized(this) {
                if (host == currentHost) {
                    // The first 10 errors only increment the counter. The 11th, with pingFailures
                    // at 10, forces a ping, and schedulePing resets the counter.
                    if (pingFailures < 10) {
                        pingFailures++
                        MRGSLog.d("HostProvider: $host failed times: $pingFailures (Max: 10)")
                        return
                    }
                    // Clearing the timestamp defeats the one-hour skip, so schedulePing actually
                    // launches. It re-enters the same lock, which the JVM allows.
                    CipherUtils.saveHostTimestamp(0L)
                    schedulePing()
                    return
                }
                MRGSLog.d("HostProvider: $host was changed to $currentHost already")
            }
            else MRGSLog.d("HostProvider: $host was changed to $currentHost already")
        } catch (e: Exception) {
            MRGSLog.error("HostProvider: couldn't handle http error, cause: ${e.message}", e)
        }
    }
    //endregion

}
