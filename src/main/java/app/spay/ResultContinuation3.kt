/*
 * On resume, stores the delivered value in result, sets the highest bit of suspendLabel while
 * keeping its lower bits, and calls BnplViewModel2.execute again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation3(
    @JvmField val owner: BnplViewModel2,
    continuation: ContinuationImpl?,
) : ContinuationImpl(continuation) {
    @JvmField
    var result: Any? = null

    @JvmField
    var suspendLabel = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.suspendLabel = suspendLabel.or(Int.MIN_VALUE)
        return owner.execute(this)
    }
}
