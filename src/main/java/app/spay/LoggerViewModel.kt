/*
 * Exposes a copy of Logger2's lines as a state flow, taken at construction and again on each
 * STARTED event, so later lines show only after a restart.
 */
package app.spay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The logger screen's model: the SDK's log lines as they are now. */
class LoggerViewModel(
    dataSource: EventLogger,
    logger: PageRepository,
    resourceProvider: OutcomeSink,
) : BaseErrorViewModel(dataSource, logger, resourceProvider) {
    /**
     * Copied under the lock Logger2 adds under, so the list is never read mid-insert.
     */
    val logs: List<String> get() = synchronized(Logger2.lines) { Logger2.lines.toList() }

    private val _state = MutableStateFlow<List<String>?>(logs)
    val state: StateFlow<List<String>?> = _state

    override fun onLifecycleEvent(event: FragmentEvent) {
        if (event == FragmentEvent.STARTED) _state.value = logs
    }
}
