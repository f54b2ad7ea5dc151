package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.NavigateBackEffect

class ShowCountryListEffect(
    private val reducer: PhoneEnterReducer
) {

    /**
     * Sends NavigateBackEffect to the state producer; no state is read.
     */
    suspend fun run() {
        reducer.stateProducer(NavigateBackEffect)
    }
}
