/*
 * Suspend lambda that takes a String and an OrderStateHolder and stores them in a fresh instance.
 * Its body returns the string passed through CoroutineSuspendHelper.wrap when the holder's state
 * matches one of the listed kinds, and null otherwise.
 */
package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class OrderTypeCheck(
    arity: Int,
    continuation: Continuation<Any?>?,
) : SuspendLambda(arity, continuation), Function3<Any?, Any?, Any?, Any?> {

    lateinit var text: String
    lateinit var source: OrderStateHolder

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val s = p1 as String
        val stateHolder = p2 as OrderStateHolder
        val check = OrderTypeCheck(3, p3 as Continuation<Any?>).apply {
            text = s
            source = stateHolder
        }
        return check.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()

        val elTypeHolder = this.text
        val holder = this.source.state

        // A BasePayState2 counts only when its source is a SomeSource or an OtherSource; any other
        // source falls through to the later checks.
        if (holder is BasePayState2) {
            val p = (holder).source
            if (p is SomeSource || p is OtherSource) {
                return CoroutineSuspendHelper.wrap(elTypeHolder)
            }
        }

        if (holder is SomeState) {
            return CoroutineSuspendHelper.wrap(elTypeHolder)
        }

        if (holder is LoadingState3) {
            return CoroutineSuspendHelper.wrap(elTypeHolder)
        }

        if (holder is OtherState) {
            return CoroutineSuspendHelper.wrap(elTypeHolder)
        }

        // A null state, or any type not listed above, ends here.
        return null
    }
}
