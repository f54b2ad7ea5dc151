/*
 * Forwards state.a to the reducer's stateUpdater and returns the resulting action; the handler
 * adds no logic of its own.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class ReportStateHandler(
    private val reducer: PhoneCallReducer,
    private val state: g_2<PhoneCall.State, PhoneCall.Action>
) : suspend () -> PhoneCall.Action {
    override suspend operator fun invoke(): PhoneCall.Action = reducer.stateUpdater(state.a)
}
