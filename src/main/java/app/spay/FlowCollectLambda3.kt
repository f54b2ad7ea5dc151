/*
 * A two-argument suspend lambda that collects the flow into a StateCollector2 built from the
 * CardsFlowHost and the number 2. Each invocation makes a fresh instance at label 0, so each call
 * runs one full collection; it returns Unit once collect returns, or COROUTINE_SUSPENDED while
 * collect is suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class FlowCollectLambda3(
   private val flow: kotlinx.coroutines.flow.t0_2,
   continuation: Continuation<Any?>?,
   private val collector: CardsFlowHost
) :
   SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
   private var label = 0


   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      return FlowCollectLambda3(this.flow, completion as Continuation<Any?>, this.collector) as Continuation<Unit>
   }

   /**
    * The first argument is ignored; only the continuation in p2 is used.
    */
   override fun invoke(p1: Any?, p2: Any?): Any? {
      return FlowCollectLambda3(this.flow, p2 as Continuation<Any?>, this.collector).invokeSuspend(
         Result.success(Unit)
      )
   }

   public override fun invokeSuspend(result: Result<Any?>): Any? {
      val suspended = COROUTINE_SUSPENDED
      when (this.label) {
         0 -> {
            result.throwOnFailure()
            val source = this.flow
            val stateCollector = StateCollector2(this.collector, 2)
            // Set before collect so that a later resume lands in branch 1, which only rethrows a
            // failure.
            this.label = 1
            if (source.collect(stateCollector, this) === suspended) {
               return suspended
            }
         }

         1 -> result.throwOnFailure()
         else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }

      return Unit
   }
}
