@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [CacheRefresher.refresh]; resuming re-enters that function. */
class StateContinuation4(
    val refresher: CacheRefresher,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    /**
     * These fields hold the locals of refresh across a suspension point.
     */
    var savedRefresher: CacheRefresher? = null
    var savedValue: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks a resumption, so refresh reuses this continuation.
        label = label or Int.MIN_VALUE
        return refresher.refresh(null, this)
    }
}
