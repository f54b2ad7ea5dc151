/*
 * Resumption state for PaymentScreenViewModel.handle: each resume saves the Result, marks the
 * label and calls handle again with a null first argument and this continuation, passing back
 * whatever it returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendCallContinuation(
   private val service: PaymentScreenViewModel,
   continuation: ContinuationImpl?
) :
   ContinuationImpl(continuation) {
   @JvmField
   var payService: PaymentScreenViewModel? = null
   @JvmField
   var result: Any? = null
   @JvmField
   var label = 0
   
   public override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result
      // the sign bit marks this continuation as resumed
      this.label = this.label or Integer.MIN_VALUE
      return this.service.handle(null, this)
   }
}
