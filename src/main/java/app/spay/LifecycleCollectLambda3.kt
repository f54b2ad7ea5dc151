/*
 * A suspend lambda that wraps the flow and block in a FlowCollectorJob and passes the owner, the
 * lifecycle state, that job and itself as continuation to androidx.lifecycle.p_2.k. It returns
 * Unit when that call finishes, or COROUTINE_SUSPENDED while it is suspended; a resume enters
 * label 1 and only rethrows a failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import androidx.lifecycle.Lifecycle
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class LifecycleCollectLambda3(
   private val owner: LifecycleHost,
   private val state: Lifecycle.State,
   private val flow: kotlinx.coroutines.flow.h_2,
   continuation: Continuation<Any?>?,
   private val block: LifecycleBlock
) :
   SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
   private var label = 0


   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      return LifecycleCollectLambda3(
         this.owner,
         this.state,
         this.flow,
         completion as Continuation<Any?>,
         block
      ) as Continuation<Unit>
   }

   override fun invoke(p1: Any?, p2: Any?): Any? {
      // Goes through create, so each invocation gets a fresh instance at label 0 and the first
      // argument plays no part.
      return (this.create(p1, p2 as Continuation<*>) as LifecycleCollectLambda3).invokeSuspend(
         Result.success(Unit)
      )
   }

   public override fun invokeSuspend(result: Result<Any?>): Any? {
      val suspended = COROUTINE_SUSPENDED
      when (this.label) {
         0 -> {
            result.throwOnFailure()
            // Built anew on each run, so every run hands over its own job instance.
            val collectorJob = FlowCollectorJob(this.flow, null, this.block)
            this.label = 1
            if (androidx.lifecycle.p_2.k(
                  this.owner,
                  this.state,
                  collectorJob,
                  this
               ) === suspended
            ) {
               return suspended
            }
         }

         1 -> result.throwOnFailure()
         else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }

      return Unit
   }
}
