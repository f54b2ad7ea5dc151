/*
 * Maps a CodeChanged action, seen in the error state, to either a confirm or an update action.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall

internal class MapCodeChangedActionHandler(
    private val reducer: PhoneCallReducer,
    private val action: PhoneCall.Action,
    private val error: PhoneCall.State.Error
) : suspend () -> PhoneCall.Action {
    override suspend operator fun invoke(): PhoneCall.Action {
        val code = (action as PhoneCall.Action.CodeChanged).code
        // A code of full length is confirmed right away.
        return if (code.length == error.session.codeLength) {
            PhoneCall.Action.ConfirmCode(code)
        } else {
            // Shorter or longer codes land here: with codeLength 4, both "12" and "12345" become
            // UpdateCode.
            PhoneCall.Action.UpdateCode(code)
        }
    }
}
