/*
 * A no-argument callback that closes the given AuthRouter2 when invoked.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter2

internal class AuthCloseCallback(private val router: AuthRouter2) : () -> Unit {
    override fun invoke() {
        router.close()
    }
}
