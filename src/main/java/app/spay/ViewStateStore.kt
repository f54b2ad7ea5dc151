/*
 * Holds the current payment Outcome as a state flow that starts from InitialPayState, and filters
 * updates. Once a BasePayState is set, setState ignores every update. While a PaymentMarker2 is
 * set, only DefaultFlow gets through.
 */
package app.spay

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ViewStateStore : SpayStateSource {

    val stateFlow = MutableStateFlow(Outcome(InitialPayState.INSTANCE))

    val readOnlyState: StateFlow<Outcome> = stateFlow.asStateFlow()

    fun setState(outcome: Outcome) {
        Logger2.log(6, "setState: $outcome", "setState")

        val value = readOnlyState.value

        if (value.state is BasePayState) return

        if (value.state is PaymentMarker2 && outcome.state != DefaultFlow.INSTANCE) return

        stateFlow.value = outcome
    }

    /**
     * Replaces only the state inside the current Outcome and keeps its other fields; unlike
     * setState, it does not check for BasePayState.
     */
    fun setOutcomeState(ib: ResultBase) {
        Logger2.log(6, "setOnlyOutcomeState: $ib", "setState")
        if (readOnlyState.value.state is PaymentMarker2 && ib != DefaultFlow.INSTANCE) return
        stateFlow.value = stateFlow.value.copy(state = ib)
    }
}
