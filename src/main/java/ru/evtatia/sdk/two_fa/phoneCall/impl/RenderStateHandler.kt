/*
 * Sends state.a through the reducer's stateUpdater and returns the action that suspending call
 * yields, with no logic of its own.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class RenderStateHandler(
    private val reducer: PhoneCallReducer,
    private val state: g_2<PhoneCall.State, PhoneCall.Action>
) : suspend () -> PhoneCall.Action {
    override suspend operator fun invoke(): PhoneCall.Action = reducer.stateUpdater(state.a)
}
