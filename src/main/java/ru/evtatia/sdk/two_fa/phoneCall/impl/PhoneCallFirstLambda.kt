/*
 * A suspending function object that passes the state holder's current value to the store's handler
 * and returns its result.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.StateHolder

class PhoneCallFirstLambda(val store: Handler2, val input: StateHolder) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return store.handler(input.value)
    }
}
