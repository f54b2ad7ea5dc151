/*
 * Passes the state held by the input holder to the store's onValue and returns its result.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.march.StateHolder

internal suspend fun eventPassLambda(owner: OptionListStore, input: StateHolder<OptionListState>): Any? = owner.onValue(input.state)
