/*
 * Passes the holder's state, read each time the lambda is invoked, to handler.handle and returns
 * its result.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.StateHolder

internal class ForwardHandlerLambda(
    private val handler: Handler2,
    private val state: StateHolder,
) {
    suspend operator fun invoke() = handler.handle(state.state)
}
