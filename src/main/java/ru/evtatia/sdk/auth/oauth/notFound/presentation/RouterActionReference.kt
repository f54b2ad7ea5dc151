/*
 * Zero-argument function object that closes the router it was built with each time it is invoked.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter2

internal class RouterActionReference(
    private val receiver: AuthRouter2
) : () -> Unit {

    override fun invoke() {
        receiver.close()
    }
}
