package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import ru.evtatia.sdk.march.StateHolder

/**
 * Invoke next state
 */
private suspend fun BankListStore.invokeBankActionLambda(
    stateHolder: StateHolder<BankListState.ContentState.BankListLoadedState>
) {
    // Only BankListLoadedState holders are accepted; the holder itself is not passed on.
    onState.invoke(stateHolder.state)
}
