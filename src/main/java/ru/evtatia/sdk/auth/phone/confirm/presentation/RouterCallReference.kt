/*
 * Exposes router.back() as a plain () -> Unit callback.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter2

internal class RouterCallReference(
    private val router: AuthRouter2
) : () -> Unit {
    override fun invoke() {
        router.back()
    }
}
