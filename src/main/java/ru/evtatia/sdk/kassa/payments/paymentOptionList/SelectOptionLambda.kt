/*
 * Forwards the current state read from the holder to the store's onValue and returns the value
 * onValue gives back.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.march.StateHolder

internal suspend fun selectOptionLambda(owner: OptionListStore, input: StateHolder<OptionListState>): Any? = owner.onValue(input.state)
