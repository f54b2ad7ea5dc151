package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class SubmitStateHandler(
    private val reducer: PhoneCallReducer,
    private val state: g_2
) {
    /**
     * The action comes entirely from stateUpdater; nothing here inspects the state.
     */
    suspend operator fun invoke(): PhoneCall.Action = reducer.stateUpdater(state.a)
}
