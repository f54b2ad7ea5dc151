/*
 * Suspend lambda that calls target.perform with itself as the continuation and returns Unit when
 * that call completes. invoke ignores its first argument and runs a new instance holding the same
 * target, so label starts at 0 on each call.
 */
package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import util.Errors

class SuspendCallRunner(
    val target: BindingHolder,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendCallRunner(target, completion as Continuation<Any?>)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, continuation: Any?): Any? =
        SuspendCallRunner(target, continuation as Continuation<Any?>).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.throwOnFailure()

                val callback: BindingHolder = target
                // Set before perform, so that when perform suspends, resuming this object enters
                // branch 1 instead of calling perform again.
                label = 1

                if (callback.perform(this) === coroutine_suspended) {
                    return coroutine_suspended
                }
            }

            // Rethrows a failure that perform resumed with; on success the method returns Unit.
            1 -> result.throwOnFailure()

            else -> {
                Errors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        return Unit
    }
}
