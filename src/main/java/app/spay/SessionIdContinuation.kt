/*
 * Holds the suspended state of BnplViewModel2.fetchSessionId across suspension. The L and Z fields
 * keep values, result receives the value passed on resume, and mLabel records the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import spay.sdk.domain.model.response.SessionIdResponseBody

class SessionIdContinuation(viewModel: BnplViewModel2, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var `L$0`: BnplViewModel2? = null
    var `L$1`: SessionIdResponseBody? = null
    var `Z$0` = false
    var result: Any? = null
    val `this$0`: BnplViewModel2
    var mLabel = 0

    init {
        `this$0` = viewModel
    }

    /**
     * Records the outcome and flags the label, then re-enters fetchSessionId with a null argument
     * and this continuation so it resumes from the stored state.
     */
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // The sign bit tells the suspend function that it is being resumed.
        mLabel = mLabel or Integer.MIN_VALUE
        return `this$0`.fetchSessionId(null, this)
    }
}
