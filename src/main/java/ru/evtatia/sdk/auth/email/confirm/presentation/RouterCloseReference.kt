/*
 * Zero-argument callback that, when invoked, makes the router navigate back rather than close.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter2

class RouterCloseReference(private val router: AuthRouter2) : () -> Unit {
    override fun invoke() {
        router.navigateBack()
    }
}
