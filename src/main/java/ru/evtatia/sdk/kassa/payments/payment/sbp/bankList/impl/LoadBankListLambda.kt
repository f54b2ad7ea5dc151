package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

/**
 * Load bank list through repository
 */
internal suspend fun BankListStore.loadBankListLambda() =
    bankListRepository.loadBankList(token)
