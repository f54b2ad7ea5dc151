package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import ru.evtatia.sdk.march.StateHolder

/**
 * Invoke next state
 */
private suspend fun BankListStore.invokeBankStateLambda(
    stateHolder: StateHolder<BankListState.LoadingState.BankDetailsLoadingState>
) {
    // The parameter type limits this to BankDetailsLoadingState holders.
    onState.invoke(stateHolder.state)
}
