/*
 * On resume, stores the delivered value in result and calls ConfigFetcher.fetchConfig again with
 * this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation2(
    @JvmField val owner: ConfigFetcher,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var suspendLabel = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing in Int.MIN_VALUE sets only the highest bit, so the lower bits of the label stay
        // as they were.
        this.suspendLabel = suspendLabel.or(Int.MIN_VALUE)
        return owner.fetchConfig(this)
    }
}
