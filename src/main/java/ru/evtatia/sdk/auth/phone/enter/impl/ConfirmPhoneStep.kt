package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.march.StateHolder

class ConfirmPhoneStep(
    private val reducer: PhoneEnterReducer,
    private val stepInput: StateHolder<*>
) {

    /**
     * Forwards the holder's value, read when run, to the effect producer.
     */
    suspend fun run(): Any {
        return reducer.effectProducer(stepInput.value)
    }
}
