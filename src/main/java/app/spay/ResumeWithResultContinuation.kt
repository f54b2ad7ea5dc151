/*
 * Holds what RedirectProcessor.process keeps across suspensions, namely an iterator, a
 * RedirectActivity and a pending RedirectHandler, and calls process again on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import java.util.Iterator
import kotlin.coroutines.jvm.internal.ContinuationImpl
import spay.sdk.RedirectActivity

/** Continuation for [RedirectProcessor.process]. */
class ResumeWithResultContinuation(
    val owner: RedirectProcessor,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var iterator: Iterator<*>? = null
    var activity: RedirectActivity? = null
    var pending: RedirectHandler? = null
    var result: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks the label as resumed, and its low bits still hold the state number.
        this.label = label or Int.MIN_VALUE
        // Passes null for both other arguments and this continuation as the last one.
        return owner.process(null, null, this)
    }
}
