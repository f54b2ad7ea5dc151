/*
 * Hands state.a to the reducer's stateUpdater and returns the action that suspending call resolves
 * to, changing nothing itself.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class NotifyStateHandler(
    private val reducer: PhoneCallReducer,
    private val state: g_2<PhoneCall.State, PhoneCall.Action>
) : suspend () -> PhoneCall.Action {
    override suspend operator fun invoke(): PhoneCall.Action = reducer.stateUpdater(state.a)
}
