/*
 * Carries a suspended PendingTokenSource.fetchToken call with a saved token source, the raw result
 * and the step in label. Resuming sets the top bit of label and calls fetchToken again with null
 * and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

class TokenContinuation(
    @JvmField val owner: PendingTokenSource,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var token: PendingTokenSource? = null

    // raw result object, read back by the resumed call
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.fetchToken(null, this)
    }
}
