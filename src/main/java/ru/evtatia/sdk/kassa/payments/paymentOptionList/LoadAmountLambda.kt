/*
 * Loads the checkout amount through the store's amount fetcher, with null passed second, returning
 * the fetched value.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

internal suspend fun loadAmountLambda(owner: OptionListStore): Any? = owner.amountFetcher.fetch(owner.checkoutParameters.amount, null)
