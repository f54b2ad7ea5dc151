/*
 * Each run of this suspending call sends BackAction to the owner's eventHandler and takes no other
 * input.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.email.confirm.BackAction

class ConstantResetLambda(private val owner: EmailConfirmReducer) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.eventHandler(BackAction)
    }
}
