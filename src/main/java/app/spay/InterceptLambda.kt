/*
 * An OkHttp interceptor step run as a suspend lambda: it lets the client prepare the chain's
 * request, reports request and response to RequestObserver, proceeds down the chain and hands the
 * response to the client's response handling. Labels 0, 1 and 2 mean before preparation, after
 * preparation and after handling; the response is kept in a field so it survives the second
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class InterceptLambda(
   private val chain: Interceptor.Chain,
   private val client: ClientHandler,
   private val helper: BaseCollector,
   continuation: Continuation<Any?>?
) :
   SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
   /**
    * Filled right after chain.proceed and read back when resuming at label 2.
    */
   private var response: Response? = null
   private var label = 0


   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      return InterceptLambda(this.chain, this.client, this.helper, completion as Continuation<Any?>) as Continuation<Unit>
   }

   override fun invoke(p1: Any?, p2: Any?): Any? {
      return (this.create(p1, p2 as Continuation<*>) as InterceptLambda).invokeSuspend(
         Result.success(Unit)
      )
   }

   // prepares the request, sends it down the chain and hands the response back to the client
   public override fun invokeSuspend(result: Result<Any?>): Any? {
      val suspended = COROUTINE_SUSPENDED
      val value: Any?
      when (this.label) {
         0 -> {
            result.throwOnFailure()
            val original = this.chain.request()
            this.label = 1
            // client must be a NetworkClient, or this cast throws ClassCastException.
            value = (this.client as NetworkClient).prepareRequest(original, this)
            if (value === suspended) {
               return suspended
            }
         }

         1 -> value = result.getOrThrow()
         2 -> {
            val finished = this.response
            result.throwOnFailure()
            return finished
         }
         else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }

      val request = value as Request
      RequestObserver.onRequest(request)
      val response = this.chain.proceed(request)
      RequestObserver.onResponse(response)
      this.response = response
      this.label = 2
      // Whatever handleResponse returns is discarded; the caller gets the proceeded response, or
      // COROUTINE_SUSPENDED if handling suspends.
      return if ((this.client as NetworkClient).handleResponse(response, this) !== suspended) response else suspended
   }
}
