/*
 * No-argument suspend lambda that builds a ListOfCardsFetchLambda from store, request and scope
 * and passes it to j0_2, tracking its progress in label. invoke starts a fresh copy made by
 * create. Step 0 returns COROUTINE_SUSPENDED when that call suspends. Step 1 runs on resume,
 * rethrows a failed result and otherwise ends with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.j0_2
import util.Errors

class FlowRetryLambda(
    @JvmField val store: ViewStateStore,
    @JvmField val request: ListOfCardsRequestParams,
    @JvmField val scope: kotlinx.coroutines.w_2,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        FlowRetryLambda(store, request, scope, completion as Continuation<Any?>)

    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as FlowRetryLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val store = this.store
                val request = this.request
                val scope = this.scope
                // The step is set before the call so that a resume does not build and pass the
                // fetch lambda a second time.
                label = 1
                val fetch = ListOfCardsFetchLambda(store, request, scope, null)
                if (j0_2(fetch) === suspended) {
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
