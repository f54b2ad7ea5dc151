/*
 * Continuation for the polling step of MessagePoller, holding a poller, the last result and the
 * step label. On resume it sets the top bit of label, calls owner.runPollingStep with itself, and
 * returns COROUTINE_SUSPENDED whatever that call returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendStepContinuation(
    private val owner: MessagePoller,
    completion: kotlin.coroutines.jvm.internal.ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var poller: MessagePoller? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Resume into the polling step; the actual behavior lives in `owner`
        owner.runPollingStep(this)
        return COROUTINE_SUSPENDED
    }
}
