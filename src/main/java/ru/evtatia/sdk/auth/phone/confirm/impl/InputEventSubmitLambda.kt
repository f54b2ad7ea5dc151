/*
 * Holds an event and, when invoked, passes it to the reducer's finishConfirmation dependency.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.auth.phone.confirm.BackInput
import ru.evtatia.sdk.auth.phone.confirm.ConfirmEvent

internal class InputEventSubmitLambda(
    private val reducer: SmsCodeConfirmReducer,
    private val event: ConfirmEvent
) : suspend () -> Any? {
    /**
     * The cast throws ClassCastException unless the event is a BackInput, and the call's result
     * becomes invoke's result.
     */
    override suspend fun invoke() = reducer.dependencies.finishConfirmation(event as BackInput)
}
