/*
 * Suspend function object that, when invoked, hands the holder's current state to the reducer's
 * loadEffect and returns its result.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.march.StateHolder

class ForwardActionLambda(
    private val dependencies: EmailEnterReducer,
    private val stateHolder: StateHolder<*>
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // The state is read at call time, not when the object is built.
        return dependencies.loadEffect(stateHolder.state)
    }
}
