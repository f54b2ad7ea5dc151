/*
 * A no-argument callback that asks the auth router to go back.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

import ru.evtatia.sdk.auth.router.auth.AuthRouter2

class RouterActionFunction(private val receiver: AuthRouter2) : (() -> Unit) {
    override fun invoke() {
        receiver.goBack()
    }
}
