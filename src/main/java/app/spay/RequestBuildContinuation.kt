/*
 * Resumption state for NetworkClient.buildRequest: each resume saves the Result, sets the sign bit
 * of label and re-enters buildRequest with null, false and this continuation, returning its
 * result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.jvm.internal.ContinuationImpl
import okhttp3.Request

internal class RequestBuildContinuation(
   private val client: NetworkClient,
   continuation: ContinuationImpl?
) :
   ContinuationImpl(continuation) {
   @JvmField
   var builder: Request.Builder? = null
   @JvmField
   var result: Any? = null
   @JvmField
   var label = 0
   
   public override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result
      // the sign bit marks this continuation as resumed
      this.label = this.label or Integer.MIN_VALUE
      return this.client.buildRequest(null, false, this)
   }
}
