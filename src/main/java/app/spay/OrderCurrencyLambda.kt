/*
 * A suspend lambda that maps an optional OrderScreenDataResponse to the currency of its order
 * amount. It never suspends: invokeSuspend walks listOfCardsResponseBody, orderInfo and
 * orderAmount with null checks and returns the currency directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import spay.sdk.domain.model.response.OrderScreenDataResponse

internal class OrderCurrencyLambda(arity: Int, continuation: Continuation<Any?>?) :
   SuspendLambda(arity, continuation), Function2<Any?, Any?, Any?> {
   /**
    * Set by create or invoke before invokeSuspend runs; holds the response being read.
    */
   private var response: Any? = null
   
   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      val lambda = OrderCurrencyLambda(2, completion as Continuation<Any?>)
      lambda.response = value
      return lambda as Continuation<Unit>
   }

   override fun invoke(p1: Any?, p2: Any?): Any? {
      // A p1 of any type other than OrderScreenDataResponse or null makes this cast throw
      // ClassCastException.
      val response = p1 as OrderScreenDataResponse?
      val lambda = OrderCurrencyLambda(2, p2 as Continuation<Any?>)
      lambda.response = response
      return lambda.invokeSuspend(Result.success(Unit))
   }

   // currency of the order amount, or null when any part of the path is missing
   public override fun invokeSuspend(result: Result<Any?>): Any? {
      result.throwOnFailure()
      val response = this.response as OrderScreenDataResponse?
      if (response != null) {
         val body = response.listOfCardsResponseBody
         if (body != null) {
            val orderInfo = body.orderInfo
            if (orderInfo != null) {
               val orderAmount = orderInfo.orderAmount
               if (orderAmount != null) {
                  return orderAmount.currency
               }
            }
         }
      }

      // Example: a body with orderInfo but a null orderAmount falls through to here.
      return null
   }
}
