/*
 * A suspend lambda that starts authorization on the PaymentScreenViewModel with the given AuthData
 * and auth method. It reads the current pay strategy from the view model's state and calls
 * PaymentScreenViewModel.authorize only when that strategy is not PayStrategy.PayWithBinding;
 * otherwise it returns Unit at once without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.SdkAuthRequestBody

internal class PayWithBindingLambda(
   private val service: PaymentScreenViewModel,
   private val request: AuthData,
   private val authMethod: SdkAuthRequestBody.AuthMethod,
   continuation: Continuation<Any?>?
) :
   SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
   private var label = 0


   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      return PayWithBindingLambda(
         this.service,
         this.request,
         this.authMethod,
         completion as Continuation<Any?>
      ) as Continuation<Unit>
   }

   override fun invoke(p1: Any?, p2: Any?): Any? {
      return (this.create(p1, p2 as Continuation<*>) as PayWithBindingLambda).invokeSuspend(
         Result.success(Unit)
      )
   }

   // authorizes unless paying with a binding
   public override fun invokeSuspend(result: Result<Any?>): Any? {
      val suspended = COROUTINE_SUSPENDED
      when (this.label) {
         0 -> {
            result.throwOnFailure()
            // service.state must be a PaymentScreenState or the cast throws; the strategy is read
            // once, at the moment the lambda runs.
            val payStrategy: PayStrategy? =
               (this.service.state as PaymentScreenState).payStrategyFlow.stateFlow.value as PayStrategy?
            if (payStrategy !is PayStrategy.PayWithBinding) {
               // Set first so that a resume after authorize suspends lands in branch 1.
               this.label = 1
               if (PaymentScreenViewModel.authorize(
                     this.service,
                     this.request,
                     this.authMethod,
                     this
                  ) === suspended
               ) {
                  return suspended
               }
            }
         }

         1 -> result.throwOnFailure()
         else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }

      return Unit
   }
}
