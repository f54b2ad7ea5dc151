/*
 * Forwards the state taken from the given holder into the store's onValue, returning its result
 * unchanged.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.march.StateHolder

internal suspend fun forwardEventLambda(owner: OptionListStore, input: StateHolder<OptionListState>): Any? = owner.onValue(input.state)
