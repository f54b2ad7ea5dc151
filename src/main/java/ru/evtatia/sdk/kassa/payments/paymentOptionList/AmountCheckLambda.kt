/*
 * Asks the store's amount fetcher for the checkout amount, with null as the second argument, and
 * returns the result.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

internal suspend fun amountCheckLambda(owner: OptionListStore): Any? = owner.amountFetcher.fetch(owner.checkoutParameters.amount, null)
