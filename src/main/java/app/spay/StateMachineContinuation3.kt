/*
 * Resumption frame for CardRepository.execute: it keeps two saved values, the result and a label,
 * then re-enters execute with itself, marking the label's highest bit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation3(val owner: CardRepository, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var first: Any? = null
    var second: Any? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj;
        this.label = this.label or (-2147483648);
        return owner.execute(null, this);
    }
}
