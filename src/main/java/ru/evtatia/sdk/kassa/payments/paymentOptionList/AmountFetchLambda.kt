/*
 * Returns whatever the store's amount fetcher gives for the checkout amount, with null passed
 * second.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

internal suspend fun amountFetchLambda(owner: OptionListStore): Any? = owner.amountFetcher.fetch(owner.checkoutParameters.amount, null)
