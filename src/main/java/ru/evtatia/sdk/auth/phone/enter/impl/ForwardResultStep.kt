package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.march.StateHolder

class ForwardResultStep(
    private val reducer: PhoneEnterReducer,
    private val stepInput: StateHolder<*>
) {

    /**
     * The holder's value is read only when run, not at construction.
     */
    suspend fun run(): Any {
        return reducer.effectProducer(stepInput.value)
    }
}
