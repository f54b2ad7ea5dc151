/*
 * Sends the current content's process id, entered code and remaining attempts to the store's
 * repository confirm call and returns the resulting action.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

class ConfirmCodeLambda(private val store: EmailConfirmStore, private val content: EmailConfirm.State.Content) {

    suspend operator fun invoke(): EmailConfirm.Action {
        return with(content) {
            store.repository.confirm(processId, confirmCode, session.attemptsLeft)
        }
    }

}
