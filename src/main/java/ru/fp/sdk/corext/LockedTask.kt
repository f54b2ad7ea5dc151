package ru.fp.sdk.corext

import codec.ByteCollector
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class LockedTask(
  private val first: FlowStore,
  private val second: MarkerImpl2,
  private val third: FlowStore
) {

  /**
   * Returns true on success and null on any failure other than cancellation. It never returns
   * false.
   */
  internal suspend fun execute(scope: CoroutineScope): Boolean? {
    try {
        // lock() sits outside the inner try, so unlock runs only once the lock is actually held.
        this.first.mutex.lock()
        try {
            val sender = this.third.context.sender
            sender.config.invoke(sender)
            NetworkHelper.release(this.second)
        } finally {
            // Releases the mutex even when config or release throws, so later callers are not
            // blocked forever.
            this.first.mutex.unlock()
        }
        return true
    } catch (e: CancellationException) {
        throw e
    } catch (e2: Throwable) {
        val tag = run {
            val bytes = byteArrayOf(
                73, 28, -113, -25, 110, -22, -19, -45, 116, -35, 36, 101, 121, -49, 95, 64, 110, 53, -80, -70,
                -83, 116, 106, 103, 72, -110, -52, -38, -127, 101, 93, 75, 108, -115, 0, 112, -121, 96, 40, 115,
                101, -47, 64, 1, -78, 114, 123, 87, -73, 12
            )
            // The loop bound of 50 equals the array length, so every read index stays in range.
            val skips = listOf(3, 3, 2, 4, 4, 2, 4, 2, 2, 4, 4, 4)
            val collected = ArrayList<Byte>()
            var i = 0
            var skipIndex = 0
            // Picks bytes at the skip offsets and decodes them as UTF-8
            while (i < 50) {
                i = ByteCollector.append(bytes[i], collected, i, 1)
                if (skipIndex < skips.size) {
                    i += skips[skipIndex]
                    skipIndex++
                }
            }
            String(collected.toByteArray(), Charsets.UTF_8)
        }
        val message = run {
            val bytes = byteArrayOf(
                69, 25, -66, 114, 41, 35, -50, -43, 114, -25, -112, 93, -110, 111, -35, -16, 113, 114, -120,
                69, 32, 68, 18, -59, 119, -3, 112, -74, 104, 39, -32, -92, 105, 68, 29, 1, 108, 75, -63, -9, 101,
                -72, 17, 32, -60, 13, 32, 102, 112, -73, 31, -84, 114, -48, -115, 15, 111, 119, -126, -123, 99, -19,
                -5, -69, 69, 101, 25, 91, 98, 115, 114, -117, -79, 115, -2, 15, -110, 53, 105, 16, -77, 33, -51,
                110, -88, 110, 103, -9, 44, 23, 32, 105, 110, 116, 101, 110, 116
            )
            val skips = listOf(2, 4, 4, 3, 2, 3, 3, 3, 3, 3, 2, 4, 3, 3, 3, 4, 3, 3, 4, 4, 2, 3)
            val collected = ArrayList<Byte>()
            var i = 0
            var skipIndex = 0
            // 97 is the array length, which keeps bytes[i] in range.
            while (i < 97) {
                i = ByteCollector.append(bytes[i], collected, i, 1)
                if (skipIndex < skips.size) {
                    i += skips[skipIndex]
                    skipIndex++
                }
            }
            String(collected.toByteArray(), Charsets.UTF_8)
        }
        // Logs the caught error with its tag and message, then reports failure as null.
        Logger3.errorDefault(tag, 8, message, e2)
        return null
    }
  }
}
