/*
 * Passes state.a to the reducer's stateUpdater and returns the action that call produces.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

/**
 * Keeps only its constructor values, so each invoke repeats the same stateUpdater call.
 */
internal class LogStateHandler(
    private val reducer: PhoneCallReducer,
    private val state: g_2<PhoneCall.State, PhoneCall.Action>
) : suspend () -> PhoneCall.Action {
    override suspend operator fun invoke(): PhoneCall.Action {
        return reducer.stateUpdater(state.a)
    }
}
