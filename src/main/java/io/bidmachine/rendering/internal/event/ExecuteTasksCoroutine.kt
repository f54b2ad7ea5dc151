/*
 * Runs a list of event tasks as lazy coroutines in the dispatcher's scope. It waits for them in
 * the chosen execution mode, then calls onCompleted once, whether or not any task failed.
 */
package io.bidmachine.rendering.internal.event

import io.bidmachine.rendering.internal.EventCallback
import io.bidmachine.rendering.internal.EventTask
import io.bidmachine.rendering.model.ExecutionMode
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun ExecuteTasksCoroutine(
    tasks: List<EventTask>,
    mode: ExecutionMode,
    onCompleted: () -> Unit,
    dispatcher: EventDispatcher
) {
    val scope = dispatcher.scope
    val dispatcherProvider = dispatcher.dispatcherProvider

    // Each job is started lazily, so nothing runs until it is awaited. A job finishes only when
    // its task invokes the callback, and it stays suspended until then.
    val jobs = tasks.map { eventTask ->
        scope.async(
            dispatcherProvider.provide(),
            start = CoroutineStart.LAZY
        ) {
            suspendCancellableCoroutine<Unit> { continuation ->
                eventTask.execute(EventCallback { continuation.resume(Unit) })
            }
        }
    }

    // Task failures are ignored, onCompleted is invoked in any case
    when (mode) {
        // Awaiting one job at a time starts each job only after the previous one has finished: for
        // tasks A and B, A runs to completion and then B starts.
        ExecutionMode.SEQUENTIAL ->
            jobs.forEach { job -> runCatching { job.await() } }

        // awaitAll starts every lazy job together, and runCatching swallows a failure instead of
        // letting it skip onCompleted.
        ExecutionMode.PARALLEL ->
            runCatching { jobs.awaitAll() }

        else -> {
        }
    }

    onCompleted()
}
