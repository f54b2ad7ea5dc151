package app.spay

import kotlinx.coroutines.flow.FlowCollector

/** Адаптирует поток состояния модели к потоку состояния загрузки */
class ModelCollector(
    private val downstream: FlowCollector<LoadingState>,
) : FlowCollector<Outcome> {

    override suspend fun emit(value: Outcome) {
        // The cast throws ClassCastException if the outcome's state is not a LoadingState.
        downstream.emit(value.state as LoadingState)
    }
}
