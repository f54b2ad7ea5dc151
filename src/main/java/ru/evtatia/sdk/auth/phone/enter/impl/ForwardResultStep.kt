/*
 * Runs as a suspending step that forwards the holder's state to the reducer's effectProducer and
 * returns its output.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.march.StateHolder

class ForwardResultStep(
    private val reducer: PhoneEnterReducer,
    private val stepInput: StateHolder<*>
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return reducer.effectProducer(stepInput.state)
    }
}
