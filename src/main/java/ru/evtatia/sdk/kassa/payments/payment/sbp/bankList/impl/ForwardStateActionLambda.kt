/*
 * Hands the held state of any BankListState subtype to onState and returns the action it yields.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import ru.evtatia.sdk.march.StateHolder

/**
 * Invoke next state
 */
internal suspend fun BankListStore.forwardStateActionLambda(
    stateHolder: StateHolder<out BankListState>
): BankListAction {
    return onState.invoke(stateHolder.state)
}
