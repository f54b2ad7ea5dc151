/*
 * Suspend function object that passes the a value of builder to handlers.showState and returns the
 * resulting action.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl

import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm

/**
 * Shows the state currently held by [builder].
 */
internal class ForwardStateEffectD(
    private val handlers: SmsConfirmReducer,
    private val builder: g_2<SmsConfirm.State, SmsConfirm.Action>
) : suspend () -> SmsConfirm.Action {
    /**
     * builder.a is read when the effect runs, not when the object is built.
     */
    override suspend operator fun invoke() = handlers.showState(builder.a)
}
