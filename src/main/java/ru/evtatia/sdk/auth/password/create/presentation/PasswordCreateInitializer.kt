package ru.evtatia.sdk.auth.password.create.presentation

import ru.evtatia.sdk.auth.password.create.PasswordCreateEnrollmentEvent
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.Store

/**
 * Emits the initial event carrying the process type of the route.
 */
class PasswordCreateInitializer(
    private val store: Store<*, in PasswordCreateEnrollmentEvent, *>,
    private val route: AuthRoute.PasswordCreate
) {

    /**
     * Dispatches one event carrying this route's processType.
     */
    suspend operator fun invoke() {
        store.actions
            .dispatch(PasswordCreateEnrollmentEvent(processType = route.processType))
    }
}
