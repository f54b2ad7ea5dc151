/*
 * Wraps an AuthRouter2 as a no-argument function, so each call runs its exit().
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter2

internal class AuthRouterExitReference(
    private val receiver: AuthRouter2
) : () -> Unit {
    override fun invoke() {
        receiver.exit()
    }
}
