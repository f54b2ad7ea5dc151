package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.march.Handler
import ru.evtatia.sdk.march.StateHolder

class EffectInvokeLambda(
    private val effectRunner: Handler,
    private val stateHolder: StateHolder
) {

    /**
     * Reads stateHolder.state at each call, so it uses the current state, not the one at
     * construction.
     */
    suspend operator fun invoke() = effectRunner.effect(stateHolder.state)
}
