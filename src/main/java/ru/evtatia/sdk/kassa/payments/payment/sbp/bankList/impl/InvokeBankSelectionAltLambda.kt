package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import ru.evtatia.sdk.march.StateHolder

/**
 * Invoke next state
 */
private suspend fun BankListStore.invokeBankSelectionAltLambda(
    stateHolder: StateHolder<BankListState.ContentState.BankSearchResultState>
) {
    // Accepts only BankSearchResultState holders; loaded lists go through
    // invokeBankSelectionLambda.
    onState.invoke(stateHolder.state)
}
