/*
 * Forwards the state from a holder of any BankListState subtype to onState and returns the
 * resulting action.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import ru.evtatia.sdk.march.StateHolder

/**
 * Invoke next state
 */
internal suspend fun BankListStore.invokeStateActionLambda(
    stateHolder: StateHolder<out BankListState>
): BankListAction {
    return onState.invoke(stateHolder.state)
}
