package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.CloseEffect

class ShowPhoneEffect(
    private val reducer: PhoneEnterReducer
) {

    /**
     * Sends CloseEffect to the state producer, independent of any event or state.
     */
    suspend fun run() {
        reducer.stateProducer(CloseEffect)
    }
}
