/*
 * Dispatches an analytics action, tagged with the password-finish route's process type, through
 * the store's actions.
 */
package ru.evtatia.sdk.auth.password.finish.presentation

import ru.evtatia.sdk.auth.password.finish.SendAnalyticsForScreen
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.Store

internal class SendProcessTypeHandler(
    private val store: Store,
    private val route: AuthRoute.PasswordFinish) {

    suspend fun handle() {
        store.actions.dispatch(SendAnalyticsForScreen(route.processType))
    }
}
