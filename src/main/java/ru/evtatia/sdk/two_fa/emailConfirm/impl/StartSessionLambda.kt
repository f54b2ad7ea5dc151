/*
 * Starts a confirmation session for the content's process id through the store's repository and
 * returns the action it produces.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

class StartSessionLambda(private val store: EmailConfirmStore, private val content: EmailConfirm.State.Content) {

    suspend operator fun invoke(): EmailConfirm.Action {
        return store.repository.startSession(content.processId)
    }

}
