package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import ru.evtatia.sdk.march.StateHolder

/**
 * Invoke next state
 */
private suspend fun BankListStore.invokeBankSelectionLambda(
    stateHolder: StateHolder<BankListState.ContentState.BankListLoadedState>
) {
    // Accepts only BankListLoadedState holders; search results go through
    // invokeBankSelectionAltLambda.
    onState.invoke(stateHolder.state)
}
