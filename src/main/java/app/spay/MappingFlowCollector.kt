/*
 * Forwards each SingleEvent's content to the upstream collector, so downstream code sees the
 * payload without its wrapper.
 */
package app.spay

import kotlinx.coroutines.flow.FlowCollector

/**
 * Здесь «распаковываем» SingleEvent.content и прокидываем дальше.
 */
internal class MappingFlowCollector(
    val upstream: FlowCollector<Any?>
) : FlowCollector<SingleEvent<*>> {

    override suspend fun emit(value: SingleEvent<*>) {
        upstream.emit(value = value.content)
    }
}
