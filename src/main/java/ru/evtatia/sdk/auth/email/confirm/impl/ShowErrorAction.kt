/*
 * Sends the RetryAction object to businessLogic.eventHandler on every invocation and returns no
 * value.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.RetryAction

class ShowErrorAction(
    val businessLogic: EmailConfirmBusinessLogic
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        businessLogic.eventHandler(RetryAction)
    }
}
