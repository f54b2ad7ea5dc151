/*
 * Continuation that re-enters UpdateHandler.update. On resume it stores the result, sets the top
 * bit of label and calls update, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package npi.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

class UpdateContinuation(
    val owner: UpdateHandler,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var handler: UpdateHandler? = null
    var data: UpdateData? = null
    var nextHandler: UpdateHandler? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.update(this)
    }
}
