/*
 * Keeps the suspended state of CardCountMapper.emit, namely the last resumed result and a label.
 * On resume it stores the result, sets the label's top bit and passes itself back into emit with a
 * null value.
 */
package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Продолжение suspend-метода emit у CardCountMapper.
 */
class FlowEmitContinuation4(
    val owner: CardCountMapper,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
