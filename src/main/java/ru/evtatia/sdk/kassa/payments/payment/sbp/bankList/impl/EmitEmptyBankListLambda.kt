/*
 * Passes the BankListStartEvent object to the store's onEvent callback and returns nothing.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListStartEvent

/**
 * Send start event
 */
internal suspend fun BankListStore.emitEmptyBankListLambda() {
    onEvent.invoke(BankListStartEvent)
}
