/*
 * Sends the BackAction object to businessLogic.eventHandler on every invocation and returns no
 * value.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.BackAction

class ShowLoadingAction(
    val businessLogic: EmailConfirmBusinessLogic
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        businessLogic.eventHandler(BackAction)
    }
}
