/*
 * A suspending call that sends the fixed RetryAction event to the owner's eventHandler each time
 * it runs.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.RetryAction

class ConstantCloseLambda(private val owner: EmailConfirmReducer) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.eventHandler(RetryAction)
    }
}
