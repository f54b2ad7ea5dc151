/*
 * Watches whether the screen is being recorded, from VANILLA_ICE_CREAM on, and passes changes to
 * the host's sync path. registerCallback adds a CounterConsumer to the WindowManager under the
 * mutex, stores it, and applies the state the registration returns. unregisterCallback removes the
 * stored callback and clears it. setRecording turns the platform state into a Boolean, drops
 * repeats, and hands a TimedFlag or FlagState to CacheLauncher.triggerSync inside a SyncLambda.
 */
package ru.fp.sdk.corext

import android.content.Context
import android.os.Build
import android.view.WindowManager
import java.util.concurrent.CancellationException
import java.util.function.Consumer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ScreenCaptureGuard(
    val scope: AppScope,
    val host: StateSyncer2
) {
    /**
     * Last reported state. It is null until the first setRecording, so the first report always
     * differs and is forwarded.
     */
    val recordingState = MutableStateFlow<Boolean?>(null)
    /**
     * Registered callback or null. It blocks double registration and is the handle that
     * unregisterCallback removes.
     */
    val recordingCallback = MutableStateFlow<Consumer<Int>?>(null)
    /**
     * Serializes registerCallback and unregisterCallback so the check and set on recordingCallback
     * cannot interleave.
     */
    val mutex = Mutex()

    fun setRecording(state: Int, isNewRegistration: Boolean) {
        // Any state other than SCREEN_RECORDING_STATE_VISIBLE counts as not recording, including
        // unknown values.
        val isRecording = state == WindowManager.SCREEN_RECORDING_STATE_VISIBLE
        // getAndUpdate swaps atomically, so of two calls with the same value only one sees a
        // change.
        val previous = recordingState.getAndUpdate { isRecording }
        if (previous == isRecording) return

        // Example: registering while recording gives TimedFlag(true). A later call with
        // isNewRegistration false and a non-visible state gives FlagState(false).
        val flag = if (isNewRegistration) TimedFlag(isRecording) else FlagState(isRecording)
        val provider = host.engine
        CacheLauncher.triggerSync(provider, true, false, false, false, false, SyncLambda(host, flag, null), 30)
    }

    /**
     * Returns without action on older platforms, when a callback is already stored, or when the
     * window service is not a WindowManager.
     */
    suspend fun registerCallback(applicationContext: Context): Unit = mutex.withLock {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (recordingCallback.value != null) return@withLock
            val windowManager = applicationContext.getSystemService("window") as? WindowManager ?: return@withLock
            val executor = applicationContext.mainExecutor
            val callback = CounterConsumer(this@ScreenCaptureGuard)
            // recordingCallback is set only after addScreenRecordingCallback returns. A throwing
            // registration therefore leaves it null, and a later call can retry.
            val result = try {
                val state = windowManager.addScreenRecordingCallback(executor, callback)
                recordingCallback.value = callback
                // The initial state goes through the same de-duplication as later updates.
                setRecording(state, isNewRegistration = true)
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            // Each text keeps one byte, then skips the listed count of bytes
            val tagBytes = byteArrayOf(
                78, 51, 120, 115, 56, 101, -55, -111, 119, -44, -52, -46, -33, 65, -29, -18, -74, -81, 112,
                -40, 65, 105, 84, 109, 68, -109, -124, -126, -27, 105, -74, -121, -72, 115, 6, -6, 37, 112, -82,
                56, 108, 0, 0, 97, 7, 115, 121, 85, 19, 87, -45, 69, -102, 111, -94, 85, 114, 6, -91, 45, 63,
                107, -10, -54, 101, 69, 5, -27, 55, 114, -124, 123, -112, -100
            )
            val tagSkips = listOf(4, 2, 4, 4, 2, 2, 4, 3, 3, 2, 2, 2, 2, 3, 2, 4, 2, 4, 4)
            val tagKept = ArrayList<Byte>()
            var tagIndex = 0
            var tagSkipIndex = 0
            // Once the skip list runs out, the index steps by one, so every later byte below the
            // bound is kept.
            while (tagIndex < 74) {
                tagKept.add(tagBytes[tagIndex])
                tagIndex++
                if (tagSkipIndex < tagSkips.size) {
                    tagIndex += tagSkips[tagSkipIndex]
                    tagSkipIndex++
                }
            }
            val logTag = String(tagKept.toByteArray(), Charsets.UTF_8)

            val messageBytes = byteArrayOf(
                70, 119, -58, 97, 16, -121, -12, -84, 105, 0, 63, 123, 27, 108, -91, -41, 101, -58, 101,
                -108, 100, -8, -70, -16, 32, 0, -33, 10, 116, 117, 46, -122, 60, 111, 22, -5, 46, 32, -4, -70,
                -16, -64, 114, -62, -21, 116, 57, 101, 90, 126, 111, 29, 103, 46, -28, 3, 105, 80, 43, -112, 35,
                115, -121, -34, 6, 116, -91, -97, 73, 101, 27, -115, 114, 52, 48, 74, 96, 32, -89, -90, 115, 74,
                -50, 118, 99, -14, -111, 114, -27, -71, 66, 101, 93, 42, 44, 101, -29, -8, -77, 110, 22, 88, 32,
                -66, -56, 114, -127, -102, 46, -96, 101, -51, 15, 99, 38, 122, -126, 111, 102, -36, 114, -62,
                58, -57, -62, 100, -87, -32, 123, -72, 105, 6, -102, 14, 110, 11, 119, -3, 121, 103, -123, -35,
                -80, 125, 32, 26, -103, 99, -2, -83, -52, 97, 89, -120, 108, 89, 59, 10, 108, -42, -84, -113,
                98, -13, -75, -78, -74, 97, 61, 91, -88, 99, 10, 9, -6, -71, 107, -9, -61, 87, -35
            )
            val messageSkips = listOf(
                2, 4, 4, 2, 3, 3, 3, 4, 3, 4, 4, 4, 3, 4, 3, 3, 2, 4, 2, 3, 2, 3,
                3, 3, 2, 2, 4, 2, 3, 2, 4, 4, 3, 4, 4, 2, 3, 2, 3, 3, 4, 3, 4, 4
            )
            val messageKept = ArrayList<Byte>()
            var messageIndex = 0
            var messageSkipIndex = 0
            while (messageIndex < 181) {
                messageKept.add(messageBytes[messageIndex])
                messageIndex++
                if (messageSkipIndex < messageSkips.size) {
                    messageIndex += messageSkips[messageSkipIndex]
                    messageSkipIndex++
                }
            }
            val logMessage = String(messageKept.toByteArray(), Charsets.UTF_8)

            // A successful registration logs nothing.
            val error = result.exceptionOrNull()
            if (error != null) {
                Logger3.error(logTag, logMessage, error, false)
            }
        }
    }

    suspend fun unregisterCallback(applicationContext: Context): Unit = mutex.withLock {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // With no stored callback there is nothing to remove, so a repeated unregister does
            // nothing.
            val callback = recordingCallback.value ?: return@withLock
            val windowManager = applicationContext.getSystemService("window") as? WindowManager ?: return@withLock
            windowManager.removeScreenRecordingCallback(callback)
            // recordingState is not reset. After re-registration, an unchanged state is therefore
            // not forwarded again.
            recordingCallback.value = null
        }
    }
}
