package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

/**
 * Stores the pending entries, starts every handler, drains the processor, waits for the
 * handlers, runs the router update on the main thread and then cancels the pipeline scope.
 */
class RefreshAllLambda(
    val coordinator: Pipeline2,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val env = coordinator.lazyEnv.value
        env.source.items.store(env.syncFlow.queue.entries.value)

        // Handlers are started before the drain, so they run alongside it.
        val jobs = ArrayList<Deferred<*>>(coordinator.lazyHandlers.value.count())
        for (handler in coordinator.lazyHandlers.value) {
            jobs += scope.async(block = HandlerRunLambda(handler))
        }

        coordinator.processor.drain()

        // The router update waits for every handler. A failing handler throws here and skips both
        // the update and the cancel.
        jobs.awaitAll()
        withContext(Dispatchers.Main.immediate, MainThreadRouterLambda(coordinator.router))
        // The pipeline scope is cancelled last, after the main-thread update has finished.
        coordinator.state.cancel()
    }
}
