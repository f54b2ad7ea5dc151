/*
 * Starts the confirmation flow by dispatching ConfirmStarted, with the process type taken from the
 * route, into the store's actions.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import kotlinx.coroutines.CoroutineScope
import ru.evtatia.sdk.auth.phone.confirm.ConfirmAction
import ru.evtatia.sdk.auth.phone.confirm.ConfirmEvent
import ru.evtatia.sdk.auth.phone.confirm.ConfirmStarted
import ru.evtatia.sdk.auth.phone.confirm.ConfirmState
import ru.evtatia.sdk.auth.router.AuthRoute.PhoneConfirm
import ru.evtatia.sdk.march.Store

internal class PhoneConfirmStartAction(
    private val store: Store<ConfirmState, ConfirmEvent, ConfirmAction>,
    private val route: PhoneConfirm
) {
    /**
     * The scope argument is not used; the dispatch happens in the caller's coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        store.actions.dispatch(ConfirmStarted(route.processType))
    }
}
