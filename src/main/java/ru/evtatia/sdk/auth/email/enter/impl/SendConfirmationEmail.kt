/*
 * Takes a ConfirmEmail action and returns the result of contextHolder.E0 for its processId as the
 * next action.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.ConfirmEmail
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction

internal class SendConfirmationEmail(
    private val owner: EmailEnterReducer,
    private val state: EmailEnterAction,
) : suspend () -> Any? {
    override suspend fun invoke(): EmailEnterAction {
        // Any other action type fails this cast.
        val action = state as ConfirmEmail
        val contextHolder = owner.contextHolder
        return contextHolder.E0(action.processId)
    }
}
