/*
 * Holds an event and, when invoked as a suspend function, passes it to the reducer's
 * startConfirmation dependency.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.auth.phone.confirm.CodeValid
import ru.evtatia.sdk.auth.phone.confirm.ConfirmEvent

internal class InputEventLambda(
    private val reducer: SmsCodeConfirmReducer,
    private val event: ConfirmEvent,
) : suspend () -> Any? {
    /**
     * The cast throws ClassCastException unless the event is a CodeValid, and startConfirmation's
     * result is returned unchanged.
     */
    override suspend fun invoke() = reducer.dependencies.startConfirmation(event as CodeValid)
}
