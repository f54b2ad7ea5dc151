/*
 * Runs as a suspending step that passes the held state to the reducer's effectProducer and returns
 * its result.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.march.StateHolder

class ConfirmPhoneStep(
    private val reducer: PhoneEnterReducer,
    private val stepInput: StateHolder<*>
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return reducer.effectProducer(stepInput.state)
    }
}
