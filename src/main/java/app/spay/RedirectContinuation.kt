/*
 * Carries a suspended RedirectActivity.processRedirect call: the saved activity and redirect data,
 * the raw result and the step in label. Resuming stores the result, sets the top bit of label and
 * re-enters processRedirect with activity and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl
import spay.sdk.RedirectActivity

class RedirectContinuation(
    @JvmField val activity: RedirectActivity,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    @JvmField
    var redirectActivity: RedirectActivity? = null

    @JvmField
    var redirectData: RedirectData? = null

    // raw result object, read back by the resumed call
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return RedirectActivity.processRedirect(activity, this)
    }
}
