/*
 * Runs as a suspending step that hands the holder's current state to effectProducer and returns
 * what it yields.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.march.StateHolder

class ForwardInputStep(
    private val reducer: PhoneEnterReducer,
    private val stepInput: StateHolder<*>
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return reducer.effectProducer(stepInput.state)
    }
}
