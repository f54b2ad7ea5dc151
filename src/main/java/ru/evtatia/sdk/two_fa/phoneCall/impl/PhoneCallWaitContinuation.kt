@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.evtatia.sdk.two_fa.phoneCall.impl

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption re-enters waitCall with this continuation, which carries the awaited result and the
 * resumed flag.
 */
class PhoneCallWaitContinuation(
    val owner: PhoneCallDependencies,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)

    var state = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result

        // The sign bit tells the suspend function that it is being resumed.
        state = state or Int.MIN_VALUE

        return owner.waitCall(null, this)
    }
}
