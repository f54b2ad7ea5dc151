package ru.fp.sdk.corext

import android.content.BroadcastReceiver

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SessionRegistrar(
    val appScope: AppScope,
    val componentHolder: ComponentHolder,
    val readyFlow: MutableStateFlow<*>,
) {
    val tokenFlow: MutableStateFlow<StringToken?> =
        MutableStateFlow(null)
    val receiverFlow: MutableStateFlow<BroadcastReceiver?> = MutableStateFlow(null)

    val mutex = Mutex()

    suspend fun sendEvent(value: String) {
        // The lock is held through both waits, so later callers queue until the earlier token has
        // been cleared. Whatever clears tokenFlow must not take this lock.
        mutex.withLock {
            awaitState(readyFlow)
            val tag = decode(
                byteArrayOf(
                    80, 12, -39, -86, 97, 64, 23, 93, 99, 20, -53, 114, 101, 107, 81, 48, 115, 116, 97, 98,
                    -95, -87, 103, 42, -12, -108, -128, 101, -110, -43, -51, 115, -50, 55, -10, -74, 67, 28, 47,
                    111, 126, -65, 16, 110, -78, 66, -110, 116, -107, 104, -51, -78, 114, -94, -14, -61, -51,
                    97, 19, -7, -72, 99, -75, -125, -99, 62, 116, 2, -69
                ),
                listOf(3, 3, 4, 4, 3, 4, 3, 4, 2, 3, 3, 4, 4, 3, 4, 2),
                69
            )
            val message = decode(
                byteArrayOf(
                    80, -56, -15, 82, -114, 97, 92, 44, -120, -128, 99, 67, -82, -2, -122, 107, -26, -47,
                    1, -126, 97, 10, 76, 103, -123, -115, 14, 56, 101, 62, -117, -35, -119, 32, -115, 18, 105,
                    -124, -89, 78, 110, 0, -92, 76, 1, 115, 77, -106, 114, 116, 68, -56, 97, 120, 11, 73, 108,
                    -98, 45, 108, -30, 89, 45, 101, 58, -75, 29, 100, -102, -119, 123, 58, -104, 95, 17, 32, 65,
                    77, 42
                ),
                listOf(4, 4, 4, 4, 2, 4, 4, 2, 3, 4, 3, 2, 3, 2, 3, 3, 3, 3, 3),
                79
            )
            SdkLog.write(tag, 12, message + value, null)
            // Suspends until no token is pending, so a new token never overwrites one that has not
            // been taken yet.
            tokenFlow.first { it == null }
            tokenFlow.value = StringToken(value)
        }
    }

    suspend fun registerReceiver() {
        val context =
            (componentHolder as AppForegroundMonitor).appContext
        val callback = StartRequestLambda(this)
        val receiver = ReceiverRegistry.register(context, callback)
        // A later call replaces the stored receiver.
        receiverFlow.value = receiver
    }

    // Keeps one byte, then skips as many bytes as the next count says, up to the given length.
    private fun decode(bytes: ByteArray, skips: List<Int>, length: Int): String {
        val kept = ArrayList<Byte>()
        var index = 0
        var skipIndex = 0
        // length must not exceed bytes.size, or the read throws. Once the counts run out, every
        // remaining byte is kept.
        while (index < length) {
            kept.add(bytes[index])
            index++
            if (skipIndex < skips.size) {
                index += skips[skipIndex]
                skipIndex++
            }
        }
        return String(kept.toByteArray(), Charsets.UTF_8)
    }
}
