/*
 * Handles FileEventData events and starts background work in AppScope. Construction launches
 * network observation right away. handleEvent sorts events into those that count as activity
 * (true) and those that do not (false), and it reports proxy failures. waitForTimeout suspends
 * until timeoutMillis has passed since lastActivityTime.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import app.security.storage.SecureStorageHelper

/**
 * Обрабатывает события [FileEventData] и запускает фоновые задачи в [AppScope].
 */
class ConnectionController(
    private val scope: AppScope,
    private val eventHandler: PipelineStage,
    private val localStore: SecureStorageHelper,
    private val clock: ControllerImpl,
    private val networkMonitor: SessionViewModel,
    private val sessionSender: CertificatePinner2,
    private val storage: StorageAdapter,
    private val config: ErrorLogReference,
    private val taskRunner: ReceiverFunctionRef,
    private val policy: RetryPolicy,
) {
    private val mutex = Mutex()
    private val connectedFlag = MutableStateFlow(false)
    private val pendingJob = MutableStateFlow<Job?>(null)
    private val retryJob = MutableStateFlow<Job?>(null)
    /**
     * Idle timeout in milliseconds, 30 seconds by default. Only waitForTimeout reads it here.
     */
    private val timeoutMillis = MutableStateFlow(30_000L)
    /**
     * Epoch milliseconds, compared directly with System.currentTimeMillis(). While it stays 0,
     * waitForTimeout sees a huge elapsed time and returns at once.
     */
    private val lastActivityTime = MutableStateFlow(0L)

    init {
        // Runs in the scope for the controller's lifetime, starting during construction.
        scope.launch { observeNetworkChanges() }
    }

    private suspend fun handleEvent(event: FileEventData): Boolean = when (event) {
        is ProxyFailure -> {
            sessionSender.reportProxyFailure(event.proxyHost, event.proxyPort, event.error)
            // A proxy failure is passed to sessionSender and then counted as not handled.
            false
        }
        is InstanceHolder,
        is NoopHolder,
        is DefaultSentinel,
        -> false
        is SessionPingEvent,
        is DefaultEvent,
        -> true
        is DelegatingWrapper -> {
            // Only the wrapped delegate reaches eventHandler, not the wrapper.
            eventHandler.process(event.delegate)
            true
        }
    }

    // Ждёт, пока с момента последней активности не пройдёт timeoutMillis
    private suspend fun waitForTimeout() {
        // For example, with last activity at 10_000, now 25_000 and a timeout of 30_000, elapsed
        // is 15_000, so the method delays 15_000.
        val poll = System.currentTimeMillis() - lastActivityTime.value
        val pollTimeout = timeoutMillis.value
        if (poll >= pollTimeout) return
        val remaining = pollTimeout - poll
        delay(remaining.coerceAtLeast(0L))
    }

    private fun launchSession(): Job = scope.launch { runConnectionLoop() }
}
