/*
 * Coroutine block that collects the flow, handing each value to collector through a
 * BonusViewCollector wrapper.
 */
package app.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class FlowCollectLauncher(private val flow: Flow<Any?>, private val collector: FlowBlock) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val wrapper = BonusViewCollector(collector, 1)
		// Suspends until the flow completes or the coroutine is cancelled; the scope argument is
		// unused.
		flow.collect(wrapper)
	}
}
