/*
 * Handles one session token by locating its key in cached pages or in state and clearing it, then
 * always sets `fetcher` to null. `invoke` first asks `bootstrap.findGroup` about the key; if a
 * group comes back, it only writes a verbose log line and stops. Otherwise it launches a
 * `RemovalEvent` on the syncer's scope without waiting for it. It then rebuilds `source` without
 * the key if any cached group holds it. If no cached group holds the key, it deletes the key's
 * storage entry, but only when `state` still knows the item.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class PageLoader3(
    private val state: StateOrchestrator,
    private val bootstrap: QuerySetup,
    private val query: StateSyncer2,
    private val fetcher: MutableStateFlow<Any?>,
    private val source: MutableStateFlow<PageState?>
) {
    suspend operator fun invoke(userVector: SessionToken4) {
        val toKey = userVector.value
        val group = bootstrap.findGroup(toKey, true)
        // A found group short-circuits everything: no event is sent and neither the cache nor
        // storage is touched.
        if (group != null) {
            val tag = unmask(
                byteArrayOf(
                    80, 10, -100, 80, 97, -119, 2, 99, -82, -84, 10, -127, 107, -69, 64, -91, -11, 97, -105,
                    58, -6, 103, -97, -116, -124, 101, 5, 81, -51, 85, 119, -15, 112, -40, 110, -56, -33, 36, 105,
                    -103, -106, 110, 70, 45, -2, 115, 90, -29, 3, -57, 116, 110, -68, 120, 97, -114, -48, 37, 108,
                    13, 20, 108, -77, 36, 69, 126, 7, 106, -111, 118, -42, 24, 101, 117, -49, -97, 93, 110, 118,
                    -126, 116, 13, -4, -116, -27, 72, -31, -78, 20, 97, -78, 67, -30, 75, 110, 116, 48, 11, 100, 1,
                    -47, -115, 18, 108, -115, -62, -55, 6, 101, 17, 30, 125, -46, 114, -64, 111
                ),
                listOf(
                    3, 2, 4, 4, 3, 3, 3, 4, 3, 2, 3, 4, 3, 3, 2, 2, 4, 2, 4, 2, 4, 3, 4, 3, 4, 4, 4, 2
                ),
                116
            )
            // The log text is the unmasked prefix, then the raw key, then the unmasked suffix.
            val message = unmask(
                byteArrayOf(
                    82, -52, -104, -78, -110, 101, -74, 10, -27, 99, -84, -1, 101, 3, 31, 49, 82, 105, -85,
                    -107, 81, 0, 118, -56, 23, -26, -19, 101, -101, -111, -81, 100, 25, -44, 32, -53, 39, 117, 55,
                    -18, 113, -69, 110, 125, 127, 105, 119, -37, 43, 42, 110, 89, 55, 115, -109, -117, -23, 116, 77,
                    54, 97, -54, 33, 103, 108, -56, 119, 60, -89, 108, 69, -72, 32, 4, -62, -39, 101, -63, -123, 49,
                    4, 118, -69, -104, -8, 101, 1, 118, -115, 110, -83, 27, 116, 4, -88, 32, 127, 32, 102, -95, 112,
                    111, -99, -20, 114, -81, -128, 25, 31, 32, 112, 97, 99, 107, 97, 103, 101, 32
                ),
                listOf(
                    4, 3, 2, 4, 4, 4, 3, 2, 2, 4, 2, 4, 2, 3, 2, 3, 4, 2, 3, 4, 3, 3, 2, 2, 2, 2, 2, 4
                ),
                118
            ) + toKey + unmask(
                byteArrayOf(
                    44, -121, -103, 32, -52, -68, -113, 98, -105, 105, 97, 117, -35, 75, -45, 70, 116, -78,
                    -72, -112, 32, 119, 39, 122, 112, -99, -94, 38, 76, 97, 114, 89, -35, 99, 41, 117, 95, 10, 107,
                    34, 72, -121, 97, -51, 13, -119, 103, -104, 48, -119, -58, 101, 77, -28, 32, 119, -15, 105, 119,
                    29, -52, 115, -88, -125, 57, -125, 32, 9, -43, -33, 110, 99, 30, 82, -88, 111, 14, -122, -61,
                    116, 113, -61, -89, 32, 39, -42, 117, -11, -51, 110, 110, -28, -24, -92, 105, 105, 12, 14, 115,
                    15, -89, 116, 117, -121, 97, -95, -124, 55, -80, 108, -14, 116, 93, 108, 62, -39, 101, -41, 85,
                    46, 88, 100, -1, 112
                ),
                listOf(
                    2, 3, 3, 4, 3, 3, 4, 3, 4, 3, 3, 4, 2, 2, 3, 4, 3, 4, 3, 3, 2, 3, 4, 2, 2, 2, 4, 3, 2, 4, 2
                ),
                124
            )
            Logger3.verbose(tag, message)
            fetcher.value = null
            return
        }

        val event = RemovalEvent(toKey)
        // `launchJob` returns without waiting, so `handle` may run concurrently with the cache and
        // storage steps below.
        launchJob(query.scope) { query.handle(event) }

        // Null when there is no current state, which skips straight to the state lookup.
        val pages = source.value?.pages?.toMutableMap()
        if (pages != null) {
            for (current in pages.values) {
                // The first group containing the key triggers one rebuild of the whole map, so the
                // loop body runs at most once.
                if (!current.items.any { it.id == toKey }) continue
                // Drop the key from every group and forget groups left empty
                val remaining = pages.mapNotNull { (key, value) ->
                    val items = value.items.mapNotNull { item -> if (item.id == toKey) null else item }
                    // Example: a group with items [a, k] for key k becomes a copy holding [a],
                    // while a group holding only [k] yields null and is dropped from the map.
                    val trimmed = if (items.isEmpty()) null else value.copy(items = items)
                    trimmed?.let { key to it }
                }.toMap()
                // `remaining` comes from the snapshot read earlier, and `sessionId` and `status`
                // are carried over; a null state stays null.
                source.update { previous ->
                    previous?.let { PageState(remaining, it.sessionId, it.status) }
                }
                fetcher.value = null
                // Returning here means a key found in the cache never reaches the storage delete.
                return
            }
        }

        if (state.findItem(toKey) == null) {
            fetcher.value = null
            return
        }
        val storage = state.storage
        val storageKey = state.keyMapper.toStorageKey(toKey)
        // Suspends on the IO dispatcher until the delete finishes, so `fetcher` is cleared only
        // afterwards.
        withContext(Dispatchers.IO) { storage.delete(storageKey) }
        fetcher.value = null
    }

    // Takes one byte, then skips the next gap, until the end index is reached
    private fun unmask(bytes: ByteArray, gaps: List<Int>, end: Int): String {
        val out = ArrayList<Byte>()
        var index = 0
        var gap = 0
        while (index < end) {
            out.add(bytes[index])
            index += 1
            if (gap < gaps.size) {
                index += gaps[gap]
                gap++
            }
        }
        // The kept bytes are decoded as UTF-8.
        return String(out.toByteArray(), Charsets.UTF_8)
    }
}
