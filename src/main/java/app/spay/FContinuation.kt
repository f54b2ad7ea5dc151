/*
 * Continuation for DataLoader.load. On resume it records the result, sets the sign bit of label
 * and calls load again with a null argument and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FContinuation(
    val loader: DataLoader,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var owner: DataLoader? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return loader.load(null, this)
    }
}
