/*
 * Dispatches the process type carried by the password entry route to the store as a
 * ProcessTypeSelected event.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import ru.evtatia.sdk.auth.password.enter.Command
import ru.evtatia.sdk.auth.password.enter.Effect
import ru.evtatia.sdk.auth.password.enter.ProcessTypeSelected
import ru.evtatia.sdk.auth.password.enter.Status
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.Store

internal suspend fun sendProcessType(
    store: Store<Status, Command, Effect>,
    route: AuthRoute.PasswordEnter,
) {
    // The process type comes from the route, so the event reflects how the screen was opened.
    val event = ProcessTypeSelected(route.processType)
    store.actions.dispatch(event)
}
