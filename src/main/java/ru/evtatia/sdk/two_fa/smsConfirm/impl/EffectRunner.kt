/*
 * Adapts a Handler2 into a no-argument suspend effect.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.StateHolder

internal class EffectRunner<S : Any, A : Any, E : Any>(
    private val effectHolder: Handler2<S, A, E>,
    private val stateHolder: StateHolder<S>,
) : suspend () -> Any? {
    /**
     * The holder's state is read at invocation time, not at construction, so later updates to the
     * holder are seen.
     */
    override suspend operator fun invoke(): Any? = effectHolder.handle(stateHolder.state)
}
