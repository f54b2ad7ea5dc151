/*
 * Passes the held BankListLoadedState to onState and returns its action; the body matches
 * invokeBankActionLambda.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import ru.evtatia.sdk.march.StateHolder

/**
 * Invoke next state
 */
internal suspend fun BankListStore.invokeBankSelectionLambda(
    stateHolder: StateHolder<BankListState.ContentState.BankListLoadedState>
): BankListAction {
    return onState.invoke(stateHolder.state)
}
