/*
 * Restarts the session for the holder's current processId through its action handler.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

class ResendCodeLambda(
    private val holder: EmailConfirmKeys,
) {
    suspend operator fun invoke() =
        holder.actionHandler.startSession(holder.state.processId)
}
