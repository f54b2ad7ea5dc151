/*
 * Passes the holder's state to the receiver's stateProducerPhoneEnterState and returns its result.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.march.StateHolder

internal suspend fun PhoneEnterReducer.ForwardInputValueLambdaC(input: StateHolder<*>): Any? {
    return this.stateProducerPhoneEnterState(input.state)
}
