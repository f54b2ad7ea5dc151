/*
 * Continuation for a suspended SpayResultHolder.awaitResult call. On resume it stores the raw
 * result, sets the top bit of label and calls awaitResult again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStepContinuation(
    @JvmField val owner: SpayResultHolder,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    // raw result object, read back by the resumed call
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.awaitResult(this)
    }
}
