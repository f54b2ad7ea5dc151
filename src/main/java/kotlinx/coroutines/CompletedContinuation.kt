package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Completed state of a continuation: its result together with the cancellation handlers and cause.
 */
internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: i? = null,
    @JvmField val onCancellation: ((cause: Throwable, value: Any?, context: CoroutineContext) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
