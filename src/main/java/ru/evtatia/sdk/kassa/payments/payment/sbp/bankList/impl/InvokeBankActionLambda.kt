/*
 * Accepts only a holder of BankListLoadedState, passes its state to onState, and returns the
 * resulting BankListAction.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import ru.evtatia.sdk.march.StateHolder

/**
 * Invoke next state
 */
internal suspend fun BankListStore.invokeBankActionLambda(
    stateHolder: StateHolder<BankListState.ContentState.BankListLoadedState>
): BankListAction {
    return onState.invoke(stateHolder.state)
}
