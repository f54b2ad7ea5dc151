/*
 * Emits true only for ButtonKind.SEVERAL_CARDS; any other kind or null emits false.
 */
package app.spay

import kotlinx.coroutines.flow.FlowCollector

class SeveralCardsMapper(
    val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as ButtonKind?) == ButtonKind.SEVERAL_CARDS)
    }
}
