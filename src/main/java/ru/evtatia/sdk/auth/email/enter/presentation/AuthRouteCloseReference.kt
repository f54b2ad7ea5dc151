package ru.evtatia.sdk.auth.email.enter.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter

/**
 * Закрытие экранов с помощью [AuthRouter]
 * @param router объект для закрытия экранов
 */
internal class AuthRouteCloseReference(
    private val router: AuthRouter
) : () -> Unit {

    override fun invoke() {
        // Closes the auth screens through the router.
        router.close()
    }
}
