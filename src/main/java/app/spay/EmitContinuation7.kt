/*
 * Resumption state for MerchantLogoCollector.emit: each resume stores the Result, marks the label
 * and calls emit again with a null first argument and this continuation, returning whatever emit
 * returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation7(
   private val emitter: MerchantLogoCollector,
   continuation: Continuation<Any?>?
) :
   ContinuationImpl(continuation) {
   @JvmField
   var result: Any? = null
   /**
    * Example: a label of 1 reads as -2147483647 after a resume.
    */
   @JvmField
   var label = 0
   
   public override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result
      // the sign bit marks this continuation as resumed
      this.label = this.label or Integer.MIN_VALUE
      return this.emitter.emit(null, this)
   }
}
