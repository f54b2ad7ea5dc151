/*
 * Unwraps the holder's state and forwards it to the store's onValue, passing back the value it
 * returns.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.march.StateHolder

internal suspend fun forwardValueLambda(owner: OptionListStore, input: StateHolder<OptionListState>): Any? = owner.onValue(input.state)
