/*
 * Continuation for a suspending RedirectActivity step, with fields for a payment callback and a
 * value. When resumed it stores the result, sets the sign bit of label to mark the resume, and
 * re-enters RedirectActivity.b with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl
import spay.sdk.RedirectActivity

class RedirectContinuation2(
    val activity: RedirectActivity,
    impl: ContinuationImpl
) : ContinuationImpl(impl) {
    var callbackState: PaymentResultCallback? = null
    var value: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return RedirectActivity.b(activity, this)
    }
}
