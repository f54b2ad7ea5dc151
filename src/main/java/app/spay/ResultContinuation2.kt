@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the value a resumed suspension delivers so that the owner's resolve can read it.
 */
class ResultContinuation2(val owner: ValueWrapper, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit tells the owner's state machine that it is being resumed.
        this.label = this.label or Integer.MIN_VALUE
        return owner.resolve(this)
    }
}
