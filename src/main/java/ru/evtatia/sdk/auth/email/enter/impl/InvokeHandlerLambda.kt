/*
 * Wraps EmailEnterReducer.loadEffect as a suspending no-argument function bound to one state
 * holder.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.march.StateHolder

/**
 * Invoke [EmailEnterReducer.loadEffect]
 */
internal class InvokeHandlerLambda(
    private val reducer: EmailEnterReducer,
    private val holder: StateHolder<*>
) : suspend () -> Any? {
    /**
     * Reads holder.state at call time, so the latest state is used.
     */
    override suspend fun invoke(): Any? {
        return reducer.loadEffect(holder.state)
    }
}
