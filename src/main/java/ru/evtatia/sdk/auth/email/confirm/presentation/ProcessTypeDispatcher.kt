/*
 * Each call passes the process type from the EmailConfirm route into the store as a
 * ProcessTypeReceived message.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import kotlinx.coroutines.CoroutineScope
import ru.evtatia.sdk.auth.email.confirm.ProcessTypeReceived
import ru.evtatia.sdk.auth.router.AuthRoute.EmailConfirm
import ru.evtatia.sdk.march.Store

/**
 * The in projection lets any store whose message type is a supertype of ProcessTypeReceived be
 * passed.
 */
class ProcessTypeDispatcher(private val store: Store<*, in ProcessTypeReceived, *>, private val route: EmailConfirm) {
    suspend operator fun invoke(scope: CoroutineScope) {
        store.accept(ProcessTypeReceived(route.processType))
    }
}
