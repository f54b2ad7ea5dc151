package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

/**
 * Requires a CodeChanged action; length is compared exactly, so a code longer than codeLength also
 * becomes UpdateCode.
 */
internal class CodeChangedMapper(
    private val action: Action,
    private val content: State.Content,
    private val reducer: PhoneCallReducer
) : suspend () -> Action {
    override suspend operator fun invoke(): Action {
        // A code of full length is confirmed right away, a shorter one only updates the input
        return (action as Action.CodeChanged).code.let {
            if (it.length == content.session.codeLength) Action.ConfirmCode(it) else Action.UpdateCode(it)
        }
    }
}
