/*
 * Under the holder's mutex, wraps the request's value in a RequestKey, updates the sink's state
 * with a TrimLogLambda built from it, and releases the request through NetworkHelper. Success
 * yields true. A cancellation propagates to the caller. Any other throwable is logged with a tag
 * and message rebuilt from byte tables by decode, and the task then returns null. The lock is
 * already released when the logging runs, so logging never holds the mutex.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException
import kotlin.text.Charsets

class MutexGuardedTask(
    private val holder: Store,
    private val request: StringHolder2,
    private val sink: Store,
) : suspend (CoroutineScope) -> Boolean? {
    // Cancellation is rethrown; any other failure is logged and reported as null.
    override suspend fun invoke(scope: CoroutineScope): Boolean? {
        val result = try {
            // The state update and the release stay inside the lock, so tasks sharing this
            // holder's mutex cannot interleave them.
            holder.mutex.withLock {
                val payload = RequestKey(request.value)
                Flows.update(sink.state, TrimLogLambda(payload))
                NetworkHelper.release(request)
            }
            Result.success(true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val tagBytes = byteArrayOf(
                73, 28, -113, -25, 110, -22, -19, -45, 116, -35, 36, 101, 121, -49, 95, 64, 110, 53, -80, -70,
                -83, 116, 106, 103, 72, -110, -52, -38, -127, 101, 93, 75, 108, -115, 0, 112, -121, 96, 40, 115,
                101, -47, 64, 1, -78, 114, 123, 87, -73, 12,
            )
            val tagGaps = listOf(3, 3, 2, 4, 4, 2, 4, 2, 2, 4, 4, 4)
            val messageBytes = byteArrayOf(
                69, 25, -66, 114, 41, 35, -50, -43, 114, -25, -112, 93, -110, 111, -35, -16, 113, 114, -120,
                69, 32, 68, 18, -59, 119, -3, 112, -74, 104, 39, -32, -92, 105, 68, 29, 1, 108, 75, -63, -9, 101,
                -72, 17, 32, -60, 13, 32, 102, 112, -73, 31, -84, 114, -48, -115, 15, 111, 119, -126, -123, 99, -19,
                -5, -69, 69, 101, 25, 91, 98, 115, 114, -117, -79, 115, -2, 15, -110, 53, 105, 16, -77, 33, -51,
                110, -88, 110, 103, -9, 44, 23, 32, 105, 110, 116, 101, 110, 116,
            )
            val messageGaps = listOf(2, 4, 4, 3, 2, 3, 3, 3, 3, 3, 2, 4, 3, 3, 3, 4, 3, 3, 4, 4, 2, 3)
            Logger3.log(decode(tagBytes, tagGaps), 8, decode(messageBytes, messageGaps), error)
        }
        return result.getOrNull()
    }
}

// Takes one byte, then skips the next gap count of bytes, until the gaps run out.
private fun decode(bytes: ByteArray, gaps: List<Int>): String {
    val out = ArrayList<Byte>()
    var index = 0
    var gap = 0
    while (index < bytes.size) {
        out.add(bytes[index])
        index += 1
        // Once the gaps are used up, every remaining byte is kept; for example, seven bytes with
        // gaps [2, 1] keep indices 0, 3, 5 and 6.
        if (gap < gaps.size) {
            index += gaps[gap]
            gap++
        }
    }
    // The kept bytes are read as UTF-8, so any malformed sequence becomes replacement characters
    // instead of throwing.
    return String(out.toByteArray(), Charsets.UTF_8)
}
