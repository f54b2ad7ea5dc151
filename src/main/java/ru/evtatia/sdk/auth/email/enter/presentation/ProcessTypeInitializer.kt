package ru.evtatia.sdk.auth.email.enter.presentation

import kotlinx.coroutines.CoroutineScope
import ru.evtatia.sdk.auth.email.enter.Action
import ru.evtatia.sdk.auth.email.enter.Effect
import ru.evtatia.sdk.auth.email.enter.ProcessTypeAction
import ru.evtatia.sdk.auth.email.enter.State
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.march.Store

/**
 * Инициализация типа процесса по параметрам навигации.
 * @param store хранилище для обработки действий
 * @param route параметры навигации
 */
internal class ProcessTypeInitializer(
    private val store: Store<State, Action, Effect>,
    private val route: AuthRoute.EmailEnter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Passes the route's process type to the store as an action, so the store knows which flow
        // this screen serves.
        store.actions.accept(ProcessTypeAction(route.processType))
    }
}
