/*
 * A suspend lambda that makes one attempt to start a RetrySession with the given
 * PayOnlineRequestParams and scope. The attempt count lives on the session; once it reaches the
 * limit an ErrorResult holding a ServerErrorException is returned, otherwise the count is raised
 * and startSession runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class RetryLambda(
   private val session: RetrySession,
   private val request: PayOnlineRequestParams,
   private val scope: kotlinx.coroutines.w_2,
   continuation: Continuation<Any?>?
) :
   SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
   private var label = 0


   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      return RetryLambda(
         this.session,
         this.request,
         this.scope,
         completion as Continuation<Any?>
      ) as Continuation<Unit>
   }

   override fun invoke(p1: Any?, p2: Any?): Any? {
      return (this.create(p1, p2 as Continuation<*>) as RetryLambda).invokeSuspend(Result.success(Unit))
   }

   public override fun invokeSuspend(result: Result<Any?>): Any? {
      val suspended = COROUTINE_SUSPENDED
      when (this.label) {
         0 -> {
            result.throwOnFailure()
            val session = this.session
            val attempts = session.attempts
            // gives up after three attempts
            if (attempts >= 3) {
               return ErrorResult(ServerErrorException())
            }

            // Raised before startSession, so an attempt counts even when the start fails.
            session.attempts = attempts + 1
            this.label = 1
            if (session.startSession(this.request, this.scope, this) === suspended) {
               return suspended
            }
         }

         1 -> result.throwOnFailure()
         2 -> throw androidx.compose.foundation.text.m_2.x(result)
         else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }

      // After startSession completes, label 2 is set and COROUTINE_SUSPENDED returned; a resume at
      // label 2 throws what m_2.x returns for that result.
      this.label = 2
      kotlinx.coroutines.b0_2.j(this)
      return suspended
   }
}
