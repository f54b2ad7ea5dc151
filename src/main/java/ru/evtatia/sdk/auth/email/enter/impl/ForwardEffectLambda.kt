/*
 * Suspend function object with the same body as ForwardActionLambda: on invoke it passes the
 * holder's current state to loadEffect.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.march.StateHolder

class ForwardEffectLambda(
    private val dependencies: EmailEnterReducer,
    private val stateHolder: StateHolder<*>
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Returns whatever loadEffect yields, which may be null.
        return dependencies.loadEffect(stateHolder.state)
    }
}
