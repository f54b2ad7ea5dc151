/*
 * Appends a launcher's pending frames under the target key, then raises its high-water mark to the
 * frame count read after the append.
 */
package ru.fp.sdk.corext

internal class BatchSender(
    private val owner: StateSyncer2,
    private val target: CacheKey,
) {
    suspend operator fun invoke(value: CacheLauncher) {
        owner.appendCapped(value.pendingFrames, target)
        value.raiseHighWaterMark(value.pendingFrames.size)
    }
}
