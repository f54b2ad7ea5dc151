/*
 * A continuation that records the resumed value and re-enters PaymentWorker.process so it can
 * continue its suspended work.
 */
package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation(
    val source: PaymentWorker,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {

    var delegate: PaymentWorker? = null
    var result: Any? = null
    var resumeState: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the highest bit of resumeState, leaving the lower bits intact, before process is
        // called with this continuation.
        resumeState = resumeState or Int.MIN_VALUE
        return source.process(null, this)
    }
}
