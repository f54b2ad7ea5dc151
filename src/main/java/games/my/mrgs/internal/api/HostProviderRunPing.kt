/*
 * Pings every known host in parallel on the IO dispatcher, ranks the reachable ones with
 * WeightComparator, and stores the chosen host through CipherUtils with a timestamp.
 */
package games.my.mrgs.internal.api

import games.my.mrgs.MRGSLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import crypto.CipherUtils

internal suspend fun CoroutineScope.runPing(provider: HostProvider) {
    val jobs = HostProvider.knownHosts.map { h ->
        async(Dispatchers.IO) {
            provider.ping(h)
        }
    }

    val entries = jobs.mapNotNull {
        it.await()
    }

    val sorted = entries.sortedWith(WeightComparator())
    // If no host answered, waits 30 seconds, then restarts the schedule in the provider's scope
    // after cancelling its pingJob.
    if (sorted.isEmpty()) {
        MRGSLog.d("HostProvider: there is no available hosts, try in 30 seconds.")
        delay(30 * 1000)
        provider.scope.launch {
            provider.pingJob?.cancelAndJoin()
            provider.schedulePing()
        }
        return
    }

    fun swapHostWithCheck(e: WeightedEntry) {
        // Skipped once this scope is cancelled, so a stale run can't overwrite the host.
        if (isActive) {
            if (provider.currentHost != e.name) MRGSLog.d("HostProvider: swap host to ${e.name}")
            provider.currentHost = e.name
            CipherUtils.putString("core.current_host", provider.currentHost)
            CipherUtils.putTimestamp(System.currentTimeMillis())
        }
    }

    val defaultEntry = sorted.find { it.name == HostProvider.defaultHost }
    val topEntry = sorted.first()

    // The default host is kept unless it failed or its weight exceeds the top one's by over 30%:
    // default 140 against top 100 gives 1.4, so the top host wins.
    if (defaultEntry != topEntry && (defaultEntry == null || (defaultEntry.weight.toDouble() / topEntry.weight) > 1.3)) {
        swapHostWithCheck(topEntry)
    } else {
        swapHostWithCheck(defaultEntry!!)
    }
}
