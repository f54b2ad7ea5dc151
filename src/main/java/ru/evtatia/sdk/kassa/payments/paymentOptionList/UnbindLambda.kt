/*
 * Takes bindingId from the holder's current state, passes it to the store's unbind use case and
 * returns that call's result.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import ru.evtatia.sdk.march.StateHolder

internal suspend fun unbindLambda(owner: OptionListStore, input: StateHolder<OptionListState>): Any? = owner.unbindUseCase.execute(input.state.bindingId)
