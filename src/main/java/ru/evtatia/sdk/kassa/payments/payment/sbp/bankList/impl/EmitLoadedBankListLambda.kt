/*
 * Passes the BankListRefreshEvent object to the store's onEvent callback and returns nothing.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListRefreshEvent

/**
 * Send refresh event
 */
internal suspend fun BankListStore.emitLoadedBankListLambda() {
    onEvent.invoke(BankListRefreshEvent)
}
