package ru.evtatia.sdk.auth.password.create.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter2

/**
 * Simple lambda wrapper delegating to router.close().
 */
class RouterActionReference(
    private val router: AuthRouter2
) : () -> Unit {

    /**
     * Lets closing the router be passed anywhere a () -> Unit is expected.
     */
    override fun invoke() {
        router.close()
    }
}
