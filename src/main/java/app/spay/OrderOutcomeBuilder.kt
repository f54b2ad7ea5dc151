/*
 * Three-argument suspend lambda. invoke casts its first two arguments to BasePayState, copies them
 * into a fresh builder with the third argument as its continuation, and runs the body at once. The
 * body returns an OrderScreenOutcome, with null as its third argument, without suspending.
 */
package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import spay.sdk.domain.model.OrderScreenOutcome

// Combines two [BasePayState]s into an [OrderScreenOutcome]
class OrderOutcomeBuilder(
    arity: Int,
    continuation: Continuation<Any?>?,
) : SuspendLambda(arity, continuation), Function3<Any?, Any?, Any?, Any?> {

    lateinit var first: BasePayState
    lateinit var second: BasePayState

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A non-null argument of another type throws ClassCastException here.
        val firstState = p1 as BasePayState
        val secondState = p2 as BasePayState
        val builder = OrderOutcomeBuilder(3, p3 as Continuation<Any?>).apply {
            first = firstState
            second = secondState
        }
        return builder.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()

        return OrderScreenOutcome(this.first, this.second, null)
    }
}
