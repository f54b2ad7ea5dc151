/*
 * Warms the privacy device info data source once in the background and reports how long the
 * warm-up took as a diagnostic event. Only the first invoke starts the work: it launches a
 * coroutine in warmUpScope that switches to ioDispatcher for the warm-up. Any failure other than
 * cancellation is logged. Elapsed milliseconds are then sent under a success or failure event
 * name.
 */
package com.unity3d.ads.core.domain

import com.ironsource.ElapsedTimer
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.log.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Warms the privacy device info once, on [ioDispatcher], and reports how long it took
 * as a success or failure diagnostic.
 */
class AndroidWarmNonInitSignals(
    private val warmUpScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    internal val privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val logger: Logger,
) : WarmNonInitSignals {

    private val started = AtomicBoolean(false)

    override fun invoke() {
        // compareAndSet lets exactly one caller through, even across threads; the flag is never
        // reset, so a failed warm-up is not retried.
        if (!started.compareAndSet(false, true)) return
        warmUpScope.launch {
            // The mark is taken before the dispatcher switch, so the reported time includes that
            // switch as well as the warm-up.
            val startMark = TimeSource.Monotonic.markNow()
            // Cancellation is passed on; any other failure is recorded.
            val result = try {
                withContext(ioDispatcher) { privacyDeviceInfoDataSource.warmUp() }
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // Timing is still sent after a logged failure, under the failure event name.
            result.exceptionOrNull()?.let { logger.error("Failed to warm non-init signals: ${it.message}", it) }
            sendDiagnosticEvent(
                if (result.isSuccess) "native_warm_non_init_signals_success_time" else "native_warm_non_init_signals_failure_time",
                ElapsedTimer.elapsedMillis(startMark)
            )
        }
    }
}
