/*
 * Holds the suspended state of CardRepository.logExchangeCall so the call can continue where it
 * paused. The L fields keep values across suspension, result receives the value passed on resume,
 * and mLabel records the resume point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ExchangeCallContinuation(repository: CardRepository, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var `L$0`: CardRepository? = null
    var `L$1`: Any? = null
    var `L$2`: ExchangeRequestData? = null
    var `L$3`: Context? = null
    var `L$4`: String? = null
    var `L$5`: String? = null
    var `L$6`: PageRepository? = null
    var result: Any? = null
    var mLabel = 0
    val cardRepository: CardRepository

    init {
        cardRepository = repository
    }

    /**
     * Stores the outcome and flags the label first, then re-enters logExchangeCall with null
     * arguments and this continuation, so the call picks up from the state kept here.
     */
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        result = `$result`
        // The sign bit tells the suspend function that it is being resumed.
        mLabel = mLabel or Integer.MIN_VALUE
        return cardRepository.logExchangeCall(null, null, this)
    }
}
