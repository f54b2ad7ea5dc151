/*
 * Accepts only a holder of BankSearchResultState, passes its state to onState, and returns the
 * resulting BankListAction.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import ru.evtatia.sdk.march.StateHolder

/**
 * Invoke next state
 */
internal suspend fun BankListStore.invokeBankSelectionAltLambda(
    stateHolder: StateHolder<BankListState.ContentState.BankSearchResultState>
): BankListAction {
    return onState.invoke(stateHolder.state)
}
