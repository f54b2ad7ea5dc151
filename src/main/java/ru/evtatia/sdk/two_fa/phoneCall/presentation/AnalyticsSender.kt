/*
 * Always dispatches the screen-analytics action to the store with REGISTRATION as the process
 * type, whatever process is running.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation

import ru.evtatia.sdk.march.Store
import ru.evtatia.sdk.two_fa.api.ProcessType
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class AnalyticsSender(
    private val store: Store,
) {
    fun send() {
        store.dispatcher.dispatch(PhoneCall.Action.SendAnalyticsForScreen(ProcessType.REGISTRATION))
    }
}
