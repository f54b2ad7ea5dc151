/*
 * As a suspending no-argument function, sends EmailConfirmDefaults.dismissEvent to
 * presenter.eventHandler and returns Unit.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.EmailConfirmDefaults

internal class DismissLambda(
    private val presenter: EmailConfirmReducer
) : suspend () -> Any? {

    override suspend fun invoke() {
        presenter.eventHandler(EmailConfirmDefaults.dismissEvent)
    }
}
