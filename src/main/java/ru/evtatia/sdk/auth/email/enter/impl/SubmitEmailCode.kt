/*
 * Passes a resend action and the email from the given content to contextHolder.F0, and returns
 * that result as the next action.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.Content
import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterResendAction

internal class SubmitEmailCode(
    private val owner: EmailEnterReducer,
    private val state: EmailEnterAction,
    private val code: Content,
) : suspend () -> Any? {
    override suspend fun invoke(): EmailEnterAction {
        // Fails with ClassCastException unless state is an EmailEnterResendAction.
        val resendAction = state as EmailEnterResendAction
        val contextHolder = owner.contextHolder
        return contextHolder.F0(
            resendAction,
            code.email
        )
    }
}
