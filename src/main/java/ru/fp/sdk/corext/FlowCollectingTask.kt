/*
 * Collects the refresher clock's update flow with a RefresherCollector bound to the same
 * refresher, suspending for as long as that collection runs.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.u0_2

class FlowCollectingTask(
    private val source: CacheRefresher2,
) : suspend (CoroutineScope) -> Nothing {
    // Collects forever; the flow never completes.
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        val refresher = source
        (refresher.clock.updates as u0_2<*>).collect(RefresherCollector(refresher, 1))
    }
}
