/*
 * Probes a host's /country2 endpoint and weighs the host by response duration minus latency; any
 * failure is logged and yields null.
 */
package games.my.mrgs.internal.api

import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGService
import games.my.mrgs.internal.MRGServiceImpl
import kotlinx.coroutines.coroutineScope

internal suspend fun HostProvider.ping(host: String): WeightedEntry? = coroutineScope {
    try {
        (MRGService.getInstance() as MRGServiceImpl).hostConfig!!
        val response = HttpCall(httpClient, RequestBuilder().apply {
            url("https://$host/country2")
        }.build()).execute()
        if (response.code == 0) {
            error("Couldn't reach server.")
        }
        // A non-positive difference becomes -1, e.g. duration 100 with latency 120.
        val weight = (response.duration - response.latency).takeIf { it > 0L } ?: -1L
        WeightedEntry(host, weight.toFloat())
    } catch (e: Exception) {
        MRGSLog.d("HostProvider ping failed, cause: ${e::class.simpleName} - ${e.message}")
        null
    }
}
