/*
 * Relays the holder's current state to the store's onValue and returns whatever onValue produces.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.march.StateHolder

internal suspend fun eventRelayLambda(owner: OptionListStore, input: StateHolder<OptionListState>): Any? = owner.onValue(input.state)
