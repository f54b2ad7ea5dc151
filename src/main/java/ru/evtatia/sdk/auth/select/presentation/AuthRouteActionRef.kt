/*
 * Wraps an AuthRouter as a no-argument function that calls back() on it.
 */
package ru.evtatia.sdk.auth.select.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter

class AuthRouteActionRef(private val receiver: AuthRouter) : () -> Unit {

    override fun invoke() {
        receiver.back()
    }
}
