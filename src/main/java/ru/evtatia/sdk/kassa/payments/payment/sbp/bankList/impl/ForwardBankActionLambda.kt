package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import ru.evtatia.sdk.march.StateHolder

/**
 * Invoke next state
 */
private suspend fun BankListStore.forwardBankActionLambda(
    stateHolder: StateHolder<out BankListState>
) {
    // The out projection lets any BankListState subtype through; only its state reaches onState.
    onState.invoke(stateHolder.state)
}
