/*
 * Dispatches a SendAnalyticsForScreen action into the store on each invoke. The action carries the
 * route's process type.
 */
package ru.evtatia.sdk.auth.select.presentation

import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.select.SendAnalyticsForScreen
import ru.evtatia.sdk.march.Store

class ProcessTypeDispatcher(private val store: Store<SelectState, SelectEvent>, private val route: AuthRoute.SelectAccount) {
    fun invoke() {
        store.actions.dispatch(SendAnalyticsForScreen(route.processType))
    }
}
