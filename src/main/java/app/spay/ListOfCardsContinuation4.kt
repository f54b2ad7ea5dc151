/*
 * A hand-built continuation for ApiService.fetch. When resumed, it stores the incoming result,
 * sets its resumed flag and calls fetch again with a null body, passing itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.spay

import spay.sdk.domain.model.request.ListOfCardsRequestBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ListOfCardsContinuation4(val service: ApiService, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var savedService: ApiService? = null
    var result: Any? = null
    var listOfCardsRequestBody: ListOfCardsRequestBody? = null
    /**
     * The highest bit is the resumed flag set in invokeSuspend; the or keeps any lower bits.
     */
    var stateFlags = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering fetch with it
        stateFlags = stateFlags or Int.MIN_VALUE
        return (service::fetch as (ListOfCardsRequestBody?, Continuation<Any?>) -> Any?)(null, this)
    }
}
