/*
 * Gives the holder's current state to the owner's loadEffect and returns that result without
 * change.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import ru.evtatia.sdk.march.StateHolder

internal class ForwardQueuedAction(
    private val owner: EmailEnterReducer,
    private val state: StateHolder<*>,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = owner.loadEffect(state.state)
}
