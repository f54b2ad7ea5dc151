/*
 * Watches the device's call state once phone-state permission is granted, and records an on/off
 * setting that it forwards to a sync service. execute starts three coroutines on the injected
 * launcher. refreshPhoneState and setEnabled share one mutex, so registration checks and setting
 * changes never interleave. Registration stores an unregister action in pendingStop, and stop
 * later takes it and runs it at most once. Log texts are held as byte arrays and rebuilt by
 * decodeLoop before logging.
 */
package ru.fp.sdk.corext

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import permission.PermissionCompat
import storage.SecureStorageHelder

/**
 * sessionViewModel is not kept as a field; it is only handed to the lazy factory.
 */
internal class CallStateMonitor(
    private val scope: CoroutineLauncher,
    private val storage: FlowHolder,
    private val analytics: SecureStorageHelder,
    private val contextHolder: ComponentHolder,
    private val controller: StateSyncer2,
    sessionViewModel: SessionViewModel,
) : SuspendTask {

    /**
     * Set only after a callback and its stop action are both in place, so a failed attempt leaves
     * it false and the next refreshPhoneState tries again.
     */
    private val isRegistered = MutableStateFlow(false)
    /**
     * Null means no value has been applied yet, so the first setEnabled call, true or false,
     * always differs from it and goes through.
     */
    private val isEnabled = MutableStateFlow<Boolean?>(null)
    /**
     * Holds the unregister action for the callback that registerCallback installed; null when
     * nothing is registered or stop has already taken it.
     */
    private val pendingStop = MutableStateFlow<(() -> Unit)?>(null)

    /**
     * Serializes refreshPhoneState and setEnabled. The private registerCallback is called only
     * from refreshPhoneState under this lock, so two refreshes cannot both see isRegistered as
     * false and register twice.
     */
    private val mutex = Mutex()

    /**
     * Kotlin's lazy runs the ProviderFactory3 initializer on the first access of value and caches
     * the result; by default that first run is synchronized across threads.
     */
    private val lazyHelper = lazy(ProviderFactory3(this, sessionViewModel))

    override fun execute() {
        // The three coroutines are started independently on the injected launcher; execute returns
        // without waiting for any of them.
        scope.launch(MonitorLaunchBlock(this, null))
        scope.launch(FlowCollectLambda6(this, null))
        scope.launch(MonitorCollectBlock(this, null))
    }

    // Takes the pending unregister callback out atomically and runs it.
    override suspend fun stop() {
        while (true) {
            val h = pendingStop
            val callback = h.value
            // If another caller swapped the value between the read and this swap, the loop reads
            // again. Only the caller whose swap succeeds gets the callback, so it cannot run twice
            // for one registration.
            if (!h.compareAndSet(callback, null)) {
                continue
            }
            // A null value means nothing was registered, and the call then does nothing.
            callback?.invoke()
            return
        }
    }

    internal suspend fun refreshPhoneState() {
        mutex.withLock {
            // The cast throws ClassCastException if the holder is any other ComponentHolder type.
            val context = (contextHolder as ContextComponentHolder).context
            val isCallPermissionGranted =
                PermissionCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED

            // Without READ_PHONE_STATE nothing is registered and only a log entry is written; a
            // later call can still register once the permission is granted.
            if (isCallPermissionGranted) {
                registerCallback(context)
            } else {
                Logger3.log(
                    String(
                        decodeLoop(
                            byteArrayOf(
                                67, -47, 37, 97, -51, -67, 108, 73, -66, 108, 35,
                                108, -101, -63, -27, 76, 23, 56, 105, -84,
                                125, -102, 115, -2, -27, -24, 107, 116, 69,
                                -79, -108, -120, 101, -32, 46, 110, -51, -23,
                                -69, 101, -31, -89, 114, 105, -91, 8, 30,
                                67, 85, -126, 111, -29, -69, 119, -88, 110,
                                -92, 98, -6, -119, 116, -88, -100, 114, 9,
                                -75, -73, 117, 97, 2, -21, 113, 99, 118,
                                -119, 106, 116, -103, 43
                            ),
                            listOf(2, 2, 4, 3, 2, 3, 4, 4, 2, 3, 2, 4, 2, 4, 4, 2, 4, 3, 3, 2)
                        ),
                        Charsets.UTF_8
                    ),
                    String(
                        decodeLoop(
                            byteArrayOf(
                                82, 16, -14, 127, 84, 69, -69, 95, -39, 39, 65,
                                -16, 88, 74, 91, 68, -87, 61, 95, 118, -123,
                                80, 76, 124, -18, -66, 72, 69, 114, -111,
                                119, 79, 60, -96, 78, 86, 121, -63, 69, 19,
                                -126, 43, 95, -119, 127, 37, -102, 83, 50,
                                91, -33, 84, 124, 122, 65, 85, 19, -80, 84,
                                65, -106, 69, 66, -81, 50, 103, 32, 74, 110,
                                -57, 112, 20, -88, -52, 101, 34, 24, 115,
                                114, -52, -55, 109, 23, 31, 92, -36, 105,
                                -109, 108, -109, 115, -73, 110, 115, -14,
                                -6, -70, -30, 105, -30, -29, 111, -46, 71,
                                72, 110, -12, -85, -11, -2, 32, 22, -65, 7,
                                70, 78, 105, 107, 123, 79, -102, 80, -81,
                                -96, 84, -41, 26, 26, 32, -32, -116, -98,
                                103, 23, 7, 114, -96, -93, -16, 50, 97, 127,
                                125, -14, 84, 110, -83, 14, 116, -72, -9,
                                101, 58, -118, -15, 70, 100, 125, -86, 15
                            ),
                            listOf(4, 4, 4, 2, 2, 4, 4, 2, 3, 3, 4, 3, 2, 3, 2, 4, 3, 3, 3, 2, 4, 3, 2, 4, 2, 3, 4, 4, 3, 4, 3, 3, 2, 4, 4, 2, 2, 4, 3)
                        ),
                        Charsets.UTF_8
                    ),
                    true
                )
            }
        }
    }

    internal suspend fun setEnabled(enabled: Boolean) {
        mutex.withLock {
            // Repeating the current value returns early, so that call produces neither a log entry
            // nor a sync trigger.
            if (isEnabled.value == enabled) {
                return
            }

            isEnabled.value = enabled

            // The Boolean is appended by string concatenation, so its text form ends the message.
            Logger3.log(
                String(
                    decodeLoop(
                        byteArrayOf(
                            67, -123, 60, 97, -16, 1, 108, -72, -122, 69,
                            108, 109, -7, 65, -90, 76, -110, -54, -83,
                            105, 13, -19, 115, 95, -48, 68, 93, 116, 30,
                            -53, 101, 41, -15, -49, -117, 110, -81, 6,
                            101, -109, -68, -104, -55, 114, 14, -119,
                            -60, 90, 67, -78, -109, 28, 111, 37, -29,
                            110, -2, -36, 116, -104, -47, 63, -8, 114,
                            -12, 42, 90, 97, -36, -49, 99, 51, -28, 116,
                            -52, -104, 16
                        ),
                        listOf(2, 2, 3, 4, 3, 2, 4, 2, 4, 2, 4, 4, 3, 2, 2, 4, 3, 2, 2, 3)
                    ),
                    Charsets.UTF_8
                ),
                String(
                    decodeLoop(
                        byteArrayOf(
                            111, -14, 70, 47, 110, -15, -127, -116, 67,
                            -108, -64, -6, 31, 97, 86, -75, 108, -5, 126,
                            108, 91, -111, 70, 113, -29, 98, 111, -57,
                            62, -76, 35, 114, 0, -37, -79, -29, 119, -121,
                            -94, 19, 122, 97, 81, -115, 5, -98, 114, 83,
                            -4, 102, 100, -5, 116, 74, 105, -64, -59,
                            110, -11, 77, -14, -47, 103, -115, 78, -89,
                            118, 73, 30, 94, 110, -9, 90, -119, 100, -34,
                            -127, 105, -47, -59, 99, -49, 63, 0, 97,
                            -39, 58, -117, 116, 123, -84, 87, 54, 111,
                            -2, 88, 114, -20, -46, 51, 67, 31, -100, 104,
                            16, 25, -83, 83, 97, -102, -119, -33, 110,
                            -42, -2, 78, 103, -126, -4, 101, 20, -83, 34,
                            100, 28, -124, 81, 37, 32, 78, 23, 67, -49,
                            41, -39, -30, 70, 112, 101, 80, 73, 65, 65,
                            59, 61, 15, 31, -92
                        ),
                        listOf(3, 3, 4, 2, 2, 2, 3, 4, 4, 4, 4, 3, 3, 2, 4, 4, 2, 3, 2, 2, 3, 3, 4, 2, 3, 2, 4, 3, 3, 2, 3, 4, 2, 4, 3, 3, 3)
                    ),
                    Charsets.UTF_8
                ) + enabled,
                false
            )

            // The callback passes the same enabled value, together with the argument the sync
            // trigger supplies, to handlePushMissionEvent. The trigger call is made while the
            // mutex is still held.
            QueueLauncher.triggerSyncService(
                engine = controller.queueLauncher,
                callback = { controller.handlePushMissionEvent(enabled, it) },
            )
        }
    }

    private suspend fun registerCallback(context: Context) {
        // Already registered: a second call must not add another callback, since pendingStop holds
        // only one stop action.
        if (isRegistered.value) {
            return
        }

        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            val stop: () -> Unit
            // API 31 (Android 12) added registerTelephonyCallback; through this executor its
            // callbacks are delivered on Dispatchers.Default threads.
            if (Build.VERSION.SDK_INT >= 31) {
                val callback = TelephonyCallback2(this, this)

                telephonyManager.registerTelephonyCallback(
                    Dispatchers.Default.asExecutor(),
                    callback
                )

                // The stop action captures this exact callback instance, since unregistering needs
                // the same object that was registered.
                stop = { telephonyManager.unregisterTelephonyCallback(callback) }
            } else {
                val onCallStateChanged =
                    LegacyCallStateRegistration(telephonyManager, null, this, this)
                // On older releases the LegacyCallStateRegistration block runs on the main
                // dispatcher, starting at once if already on main, and whatever it returns becomes
                // the stop action.
                stop = withContext(
                    Dispatchers.Main.immediate,
                    onCallStateChanged
                )
            }

            // The stop action is stored before the flag is set; if anything above throws, neither
            // is updated.
            pendingStop.value = stop

            isRegistered.value = true
        } catch (ex: Throwable) {
            Logger3.logError(
                String(
                    decodeLoop(
                        byteArrayOf(
                            67, -32, 50, 97, -112, -20, 108, 82, -23, 108, -122,
                            126, 10, 76, 39, -43, 105, -106, 55, -32, 115, -109,
                            -100, 7, 116, -124, -68, 101, 6, -110, 110, -55, -67,
                            51, 101, 91, 22, -14, 71, 114, 57, -23, -1, 67, -56,
                            49, -45, 41, 111, -92, -1, 110, -73, 68, 71, 116, 119,
                            -45, 111, 114, 32, -89, -101, 97, -101, 53, 99, 81, 7,
                            -5, 116, 8, -60, 104
                        ),
                        listOf(2, 2, 2, 3, 2, 3, 3, 2, 2, 3, 4, 3, 4, 2, 3, 3, 3, 2, 3, 3)
                    ),
                    Charsets.UTF_8
                ),
                String(
                    decodeLoop(
                        byteArrayOf(
                            102, 42, 110, 100, 97, 46, -87, 56, 105, 3, 120,
                            -53, -8, 108, -107, 29, 101, 72, -64, -11, -16,
                            100, 67, -77, 117, 32, -17, 34, 7, 116, -82, 70,
                            -114, -35, 111, -79, -114, -119, -48, 32, -13, 127,
                            -25, 115, -9, -124, 37, 101, 126, -109, -82, -89,
                            110, 125, 86, 100, -39, 9, -78, 32, 87, 6, 117, -45,
                            44, 115, 34, 78, -31, 65, 115, 27, -10, 14, -84, 100,
                            -7, -106, 32, -122, -29, -81, 99, -45, -36, -97,
                            7, 111, 104, 117, -78, -127, 109, 58, -49, 80, 51,
                            109, 28, -109, 51, 97, -5, -14, 46, 110, 61, -19,
                            100, 62, 68
                        ),
                        listOf(3, 3, 4, 2, 4, 3, 3, 4, 4, 3, 3, 4, 2, 3, 2, 2, 4, 4, 2, 3, 4, 4, 4, 3, 3, 2, 2)
                    ),
                    Charsets.UTF_8
                ),
                ex,
                false
            )
        }
    }
}

// Keeps each byte it lands on, then jumps ahead by the next step until the steps run out.
private fun decodeLoop(data: ByteArray, steps: List<Int>): ByteArray {
    // Worked example: with ten bytes and steps [2, 3], index 0 is kept, then 0+1+2=3, then
    // 3+1+3=7. The steps are then used up, so 8 and 9 follow one by one, giving five bytes from
    // indices 0, 3, 7, 8 and 9.
    val bytes = ArrayList<Byte>()
    var index = 0
    var stepIndex = 0
    // Empty data yields an empty array, and empty steps copy the data unchanged.
    while (index < data.size) {
        bytes.add(data[index])
        index++
        if (stepIndex < steps.size) {
            index += steps[stepIndex]
            stepIndex++
        }
    }
    return bytes.toByteArray()
}
