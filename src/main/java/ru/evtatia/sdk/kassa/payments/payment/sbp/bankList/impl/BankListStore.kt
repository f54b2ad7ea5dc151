/*
 * Reduces the SBP bank list's state machine: each call takes the current state and an action and
 * returns the next state with its effects, built through a StateHolder. Loading leads to content
 * or an error, and a retry from an error loads again. Search rewrites the content, and a choice
 * passes through a details-loading state that remembers the content to return to. The Factory
 * builds one store per view model and hands its start and reducer to MarchHelpers.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankDetailsLoaded
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListEvent
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListFailed
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListLoaded
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListRetryAction
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankSearchChanged
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankSelected
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.MarchHelpers
import ru.evtatia.sdk.march.StateHolder
import ru.evtatia.sdk.march.Transition
import ru.evtatia.sdk.march.addAsyncEffect
import ru.evtatia.sdk.march.addEffect

/**
 * The SBP bank list: loads the banks for the payment [token], filters them by the search text,
 * and on a choice readies the payment's confirmation before telling the screen which bank.
 */
class BankListStore(
    val onState: suspend (BankListState) -> BankListAction,
    val onEvent: suspend (BankListEvent) -> Unit,
    val bankListRepository: BankRepository,
    val token: String,
) : (BankListState, BankListAction) -> Transition<BankListState, BankListAction> {

    /**
     * The first state is BankListLoadingState, with two effects and one async effect added in that
     * order.
     */
    fun start(): Transition<BankListState, BankListAction> = StateHolder<BankListState>(BankListState.LoadingState.BankListLoadingState).run {
        addEffect(this) { invokeStateActionLambda(this) }
        addEffect(this) { loadBankListLambda() }
        addAsyncEffect(this) { emitEmptyBankListLambda() }
        Transition(this.state, effects)
    }

    /**
     * Arms are tried in order. An action that fits none keeps the state as it is, so BankSelected
     * during loading, for example, changes nothing.
     */
    override fun invoke(state: BankListState, action: BankListAction): Transition<BankListState, BankListAction> = when {
        action is BankListLoaded && state is BankListState.LoadingState.BankListLoadingState ->
            StateHolder(BankListState.ContentState.BankListLoadedState(action.banks)).run {
                addEffect(this) { invokeBankActionLambda(this) }
                Transition(this.state, effects)
            }
        // This arm checks no state, so a failure moves any state to ErrorState.
        action is BankListFailed -> StateHolder<BankListState>(BankListState.ErrorState(action.error)).run {
            addEffect(this) { forwardStateActionLambda(this) }
            Transition(this.state, effects)
        }
        action is BankListRetryAction && state is BankListState.ErrorState ->
            StateHolder<BankListState>(BankListState.LoadingState.BankListLoadingState).run {
                addEffect(this) { forwardBankActionLambda(this) }
                addEffect(this) { loadBankListAltLambda() }
                addAsyncEffect(this) { emitLoadedBankListLambda() }
                Transition(this.state, effects)
            }
        // state.banks is always the full list, even from a search result, so each query filters
        // all banks. With Alfa and Sber, " sb" keeps Sber, and a blank query goes back to
        // BankListLoadedState.
        action is BankSearchChanged && state is BankListState.ContentState ->
            if (action.query.isBlank()) {
                StateHolder(BankListState.ContentState.BankListLoadedState(state.banks)).run {
                    addEffect(this) { invokeBankSelectionLambda(this) }
                    Transition(this.state, effects)
                }
            } else {
                StateHolder(BankListState.ContentState.BankSearchResultState(state.banks, action.query)).run {
                    addEffect(this) { invokeBankSelectionAltLambda(this) }
                    Transition(this.state, effects)
                }
            }
        // The content is kept inside the loading state so that BankDetailsLoaded can return to it,
        // search text included.
        action is BankSelected && state is BankListState.ContentState ->
            StateHolder(BankListState.LoadingState.BankDetailsLoadingState(state, action.bankId)).run {
                addEffect(this) { invokeBankStateLambda(this) }
                addEffect(this) { loadBankDetailsLambda() }
                Transition(this.state, effects)
            }
        // Only this state takes BankDetailsLoaded, and the chosen bankId goes to the async effect.
        action is BankDetailsLoaded && state is BankListState.LoadingState.BankDetailsLoadingState ->
            StateHolder<BankListState>(state.content).run {
                addEffect(this) { forwardStateActionLambda(this) }
                addAsyncEffect(this) { emitSelectedBankLambda(state.bankId) }
                Transition(this.state, effects)
            }
        else -> StateHolder(state).run {
            addEffect(this) { forwardStateActionLambda(this) }
            Transition(this.state, effects)
        }
    }

    /** Makes the bank list's store for the payment [token]. */
    class Factory(private val repository: BankRepository, private val token: String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Shared by both lambdas below, so start and the reducer use the same store. The first
            // context given builds it, and later contexts are ignored.
            var store: BankListStore? = null
            fun storeOf(context: Any?): BankListStore = store ?: (context as Handler2<BankListState, BankListAction, BankListEvent>)
                .let { BankListStore(it.first, it.second, repository, token) }.also { store = it }
            return MarchHelpers.createViewModel("BankList", { context: Any? -> storeOf(context).start() }, { context: Any? -> storeOf(context) }) as T
        }
    }
}
