/*
 * Runs the handler's effect with the state the holder has at the moment of each call, so every
 * invocation sees the latest state.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl

import ru.evtatia.sdk.march.Handler
import ru.evtatia.sdk.march.StateHolder
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm

class EffectInvokeLambda(
    private val effectRunner: Handler<EmailConfirm.State, EmailConfirm.Action, EmailConfirm.Effect>,
    private val stateHolder: StateHolder<EmailConfirm.State>
) {

    suspend operator fun invoke() = effectRunner.effect(stateHolder.state)
}
