/*
 * Wraps the given payment option model in a ModelEvent and hands it to the store's onEvent,
 * returning nothing.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.kassa.payments.model.PaymentOptionModel

internal suspend fun modelEventLambda(owner: OptionListStore, payload: PaymentOptionModel) { owner.onEvent(ModelEvent(payload)) }
