/*
 * A no-argument callback that forwards every call to the router's confirm.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter2

internal class ConfirmRouteFunction(val receiver: AuthRouter2) : () -> Unit {
    override fun invoke() {
        receiver.confirm()
    }
}
