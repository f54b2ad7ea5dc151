/*
 * Passes holder.a to the reducer's showState and returns the resulting action; the reducer
 * registers it when a rejected code yields Error.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

internal class StateHolderEffect(
    private val reducer: PhoneCallReducer,
    private val holder: g_2<State, Action>
) : suspend () -> Action {
    override suspend operator fun invoke(): Action = reducer.showState(holder.a)
}
