/*
 * Holds the state that ChainStep.step keeps between suspensions, in two ChainStep slots and a
 * result slot, and calls that method again when the coroutine resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation for [ChainStep.step]. */
class ChainContinuation(
    val owner: ChainStep,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var first: ChainStep? = null
    var second: ChainStep? = null
    var result: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR-ing in the sign bit marks the label as resumed and keeps its low bits, which hold the
        // state number.
        this.label = label or Int.MIN_VALUE
        return owner.step(null, this)
    }
}
