/*
 * Appends the value's pending cookies to the store, then passes their count, read afterwards, to
 * raiseHighWaterMark.
 */
package ru.fp.sdk.corext

internal class ItemListUpdater(
    private val store: StateSyncer2,
    private val request: RecordKey,
) {
    suspend fun update(value: CacheLauncher) {
        store.appendCapped(value.pendingCookies, request)
        value.raiseHighWaterMark(value.pendingCookies.size)
    }
}
