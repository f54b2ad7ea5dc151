@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [PermissionRequester.execute]; resuming re-enters that function. */
class ApiCallContinuation(
    val requester: PermissionRequester,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this call as a resumption, so execute reuses this
        // continuation.
        label = label or Int.MIN_VALUE
        return requester.execute(null, this)
    }
}
