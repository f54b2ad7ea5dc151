/*
 * Wraps the single suspend call store.load(request, scope) in a no-argument suspend lambda that
 * tracks its progress in label as a two-step state machine. invoke builds a fresh copy through
 * create and starts it. Step 0 calls load and returns COROUTINE_SUSPENDED if load suspends, or
 * falls through otherwise. Step 1 runs when the load resumes and rethrows any failure the result
 * carries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import util.Errors

class CardLoadLambda(
    @JvmField val store: BaseCollector,
    @JvmField val request: SessionIdRequestParams,
    @JvmField val scope: kotlinx.coroutines.w_2,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        CardLoadLambda(store, request, scope, completion as Continuation<Any?>)

    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as CardLoadLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val store = this.store
                val request = this.request
                val scope = this.scope
                // The step is set before the call so that a resume lands in step 1 rather than
                // calling load again.
                label = 1
                if (store.load(request, scope, this) === suspended) {
                    return suspended
                }
            }

            1 -> result.getOrThrow()

            else -> {
                Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
