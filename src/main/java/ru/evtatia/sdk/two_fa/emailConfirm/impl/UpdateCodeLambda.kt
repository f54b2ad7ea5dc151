/*
 * Turns a CodeChanged action into UpdateCode, carrying the new code and whether its length has
 * reached the session's code length.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

class UpdateCodeLambda(private val store: EmailConfirmStore, private val action: EmailConfirm.Action, private val content: EmailConfirm.State.Content) {

    suspend operator fun invoke(): EmailConfirm.Action {
        action as EmailConfirm.Action.CodeChanged
        // With codeLength 6, "12345" gives false and "123456" gives true; longer input also gives
        // true.
        return EmailConfirm.Action.UpdateCode(
            action.code,
            action.code.length >= content.session.codeLength
        )
    }

}
