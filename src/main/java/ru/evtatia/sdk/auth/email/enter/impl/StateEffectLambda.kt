/*
 * Suspend function object that runs a Handler2 on the holder's current state and returns the
 * handler's result.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.auth.email.enter.EmailEnterAction
import ru.evtatia.sdk.auth.email.enter.EmailEnterState
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.StateHolder

class StateEffectLambda(
    private val handler: Handler2<EmailEnterState, EmailEnterAction, EmailEnterState>,
    private val stateHolder: StateHolder<EmailEnterState, EmailEnterAction>
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        // The state is read when invoked, so any change made after construction is what gets
        // handled.
        return handler.handle(stateHolder.state)
    }
}
