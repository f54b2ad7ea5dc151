@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [PollingController.awaitThenPoll]; resuming re-enters that function. */
class DispatchContinuation(
    val controller: PollingController,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    /**
     * This holds the controller across a suspension point of awaitThenPoll.
     */
    var savedController: PollingController? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks a resumption, so awaitThenPoll reuses this continuation
        // instead of creating another.
        label = label or Int.MIN_VALUE
        return controller.awaitThenPoll(this)
    }
}
