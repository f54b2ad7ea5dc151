package app.spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The screens' navigator: they hand their outcomes to it, and it moves the payment sheet's screen
 * state (ViewStateStore), which the sheet shows.
 */
class Navigator(val store: ViewStateStore) : PaymentMarker2, OutcomeSink {
    // The running payment, which pays with the card the user chooses.
    var payment: PaymentViewModel? = null

    fun show(state: BasePayState) {
        store.stateFlow.value = store.stateFlow.value.copy(state = state, isError = false)
    }

    /**
     * Pays the order again with the chosen card (the reducer's PerformPayOrderAction2 with no tool: the
     * last one); the one-time code that it asks for first is not in the build.
     */
    suspend fun payAgain() {
        payment?.pay(store.stateFlow.value.selectedCard ?: return)
    }

    /**
     * The screens' effects, as the reducer takes them: pay with the chosen tool (PerformPayOrderAction2; the
     * one-time code that it asks for first when isRequestOTPRequired is set is not in the build), and the card
     * list (AskForFullEmission).
     */
    fun handleEvent(effect: AuthInput) {
        when (effect) {
            is PerformPayOrderAction2 -> scope.launch { payment?.pay(effect.selectedPaymentToolInfo ?: return@launch) }
            is AskForFullEmission -> payment?.showCards()
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Closes the SDK: the sheet's dismissal state (the reducer's ShowDismiss). */
    fun close() = show(DismissAction2.INSTANCE)

    /** The processing screen while [status] is loading, then the success or failure screen. */
    fun showLoading(status: PaymentTokenSource) {
        val isError = status is ResultFailure || status is ResultError
        store.stateFlow.value = store.stateFlow.value.copy(state = LoadingState2(status), isError = isError)
    }
}
