package app.spay

import kotlinx.coroutines.flow.FlowCollector

/** Адаптирует поток модели к потоку результата */
class ModelStateCollector(
    private val downstream: FlowCollector<BasePayState>,
) : FlowCollector<Outcome> {

    override suspend fun emit(value: Outcome) {
        // Forwards each state unchanged, with no cast or filtering.
        downstream.emit(value.state)
    }
}
