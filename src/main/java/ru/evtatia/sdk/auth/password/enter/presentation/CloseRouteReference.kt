/*
 * Wraps the router's close call as a no-argument function value.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter2

internal class CloseRouteReference(private val router: AuthRouter2) : () -> Unit {
    override fun invoke() {
        router.close()
    }
}
