/*
 * Sends NavigateBackEffect to the reducer's stateProducer when invoked and yields Unit as its
 * result.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.NavigateBackEffect

class ShowCountryListEffect(
    private val reducer: PhoneEnterReducer
) : suspend () -> Any? {

    override suspend fun invoke() {
        reducer.stateProducer(NavigateBackEffect)
    }
}
