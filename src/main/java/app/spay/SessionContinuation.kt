/*
 * Holds the PaymentWorker and the last result that PaymentWorker.send keeps between suspensions,
 * and calls send again with this continuation when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation for [PaymentWorker.send]. */
class SessionContinuation(
    val owner: PaymentWorker,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var session: PaymentWorker? = null
    var result: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit flags a resumption and leaves the state number in the low bits.
        this.label = label or Int.MIN_VALUE
        return owner.send(null, this)
    }
}
