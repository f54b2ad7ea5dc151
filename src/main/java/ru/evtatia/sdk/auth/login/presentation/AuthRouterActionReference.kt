/*
 * Adapts the router's enrollment start into a no-argument function that can be passed wherever a
 * plain callback is expected.
 */
package ru.evtatia.sdk.auth.login.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter2

class AuthRouterActionReference(private val receiver: AuthRouter2) :
    () -> Unit {

    override fun invoke() {
        receiver.startEnrollment()
    }

}
