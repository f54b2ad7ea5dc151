package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

/**
 * Load bank list through repository
 */
internal suspend fun BankListStore.loadBankListAltLambda() =
    bankListRepository.loadBankList(token)
