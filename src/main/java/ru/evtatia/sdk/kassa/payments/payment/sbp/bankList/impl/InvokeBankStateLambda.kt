/*
 * Accepts only a holder of BankDetailsLoadingState, forwards its state to onState, and returns the
 * action produced.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import ru.evtatia.sdk.march.StateHolder

/**
 * Invoke next state
 */
internal suspend fun BankListStore.invokeBankStateLambda(
    stateHolder: StateHolder<BankListState.LoadingState.BankDetailsLoadingState>
): BankListAction {
    return onState.invoke(stateHolder.state)
}
