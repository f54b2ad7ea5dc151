/*
 * Sends the NoOpEvent object to the store's onEvent and returns nothing.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

internal suspend fun noopEventLambda(owner: OptionListStore) { owner.onEvent(NoOpEvent) }
