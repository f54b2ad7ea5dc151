package ru.evtatia.sdk.auth.password.enter.presentation

import ru.evtatia.sdk.auth.password.enter.ProcessTypeSelected
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.Store

internal suspend fun sendProcessType(
    store: Store,
    route: AuthRoute.PasswordEnter,
) {
    // The process type comes from the route, not from store state.
    val event = ProcessTypeSelected(route.processType)
    store.dispatcher.dispatch(event)
}
