package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

/**
 * Load bank details through repository
 */
internal suspend fun BankListStore.loadBankDetailsAltLambda() =
    bankListRepository.loadBankDetails(token)
