/*
 * Suspend action that passes the holder's current Status to the Handler2 and returns whatever
 * handle yields, typed only as Any.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import ru.evtatia.sdk.auth.password.enter.Status
import ru.evtatia.sdk.auth.password.enter.Effect
import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.StateHolder

internal class ProcessAction(
    private val handlers: Handler2<Status, Any, Effect>,
    private val stateHolder: StateHolder<Status>
) : suspend () -> Any {
    override suspend fun invoke(): Any = handlers.handle(stateHolder.state)
}
