/*
 * Sends CloseEffect to the reducer's stateProducer when invoked and yields Unit as the step
 * result.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.CloseEffect

class ShowPhoneEffect(
    private val reducer: PhoneEnterReducer
) : suspend () -> Any? {

    override suspend fun invoke() {
        reducer.stateProducer(CloseEffect)
    }
}
