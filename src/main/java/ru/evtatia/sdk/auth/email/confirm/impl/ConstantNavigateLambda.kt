/*
 * A suspending call that forwards the fixed CloseAction event to the owning reducer's eventHandler
 * on each run.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.CloseAction

class ConstantNavigateLambda(private val owner: EmailConfirmReducer) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.eventHandler(CloseAction)
    }
}
