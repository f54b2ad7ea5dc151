/*
 * Resumption state for ListOfCardsService.requestListOfCards: a resume records the Result, sets
 * the label's sign bit and calls requestListOfCards again with a null first argument and this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl
import spay.sdk.domain.model.request.ListOfCardsRequestBody

internal class ListOfCardsContinuation3(
   private val service: ListOfCardsService,
   continuation: ContinuationImpl?
) :
   ContinuationImpl(continuation) {
   /**
    * Public, like requestBody, for code outside this class; nothing in this class reads either
    * field.
    */
   @JvmField
   var cachedService: ListOfCardsService? = null
   @JvmField
   var requestBody: ListOfCardsRequestBody? = null
   @JvmField
   var result: Any? = null
   @JvmField
   var label = 0
   
   public override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result
      // the sign bit marks this continuation as resumed
      this.label = this.label or Integer.MIN_VALUE
      return this.service.requestListOfCards(null, this)
   }
}
