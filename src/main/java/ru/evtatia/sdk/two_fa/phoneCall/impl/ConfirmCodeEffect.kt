/*
 * Runs the confirm call on the reducer's interactor with the Confirm state's processId and
 * attemptsLeft and returns its Action; the action must be a ConfirmCode or the cast throws.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

internal class ConfirmCodeEffect(
    private val reducer: PhoneCallReducer,
    private val confirm: State.Confirm,
    private val action: Action,
) : suspend () -> Action {
    override suspend operator fun invoke(): Action =
        reducer.interactor.confirmCode(
            processId = confirm.processId,
            code = (action as Action.ConfirmCode).code,
            attemptsLeft = confirm.session.attemptsLeft,
        )
}
