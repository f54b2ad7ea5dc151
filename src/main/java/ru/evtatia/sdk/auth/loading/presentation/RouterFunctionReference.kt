/*
 * Wraps AuthRouter.close() as a no-argument function, so it can be passed as a () -> Unit
 * callback.
 */
package ru.evtatia.sdk.auth.loading.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter

class RouterFunctionReference(private val router: AuthRouter) :

    Function0<Unit> {
    override fun invoke() {
        router.close()
    }
}
