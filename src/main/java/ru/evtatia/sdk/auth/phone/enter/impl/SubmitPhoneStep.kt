/*
 * Runs as a suspending step that gives the holder's state to effectProducer and returns the
 * produced value.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.march.StateHolder

class SubmitPhoneStep(
    private val reducer: PhoneEnterReducer,
    private val stepInput: StateHolder<*>
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return reducer.effectProducer(stepInput.state)
    }
}
