/*
 * Wraps the given bankId in a new BankSelectedEvent and passes it to the store's onEvent callback.
 */
package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankSelectedEvent

/**
 * Send bank selected event
 */
internal suspend fun BankListStore.emitSelectedBankLambda(bankId: String) {
    onEvent.invoke(BankSelectedEvent(bankId))
}
