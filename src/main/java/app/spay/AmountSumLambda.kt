/*
 * Turns a nullable list of AmountEntry objects into the sum of their amounts, as a suspend lambda
 * that takes the list plus a continuation. Each call through invoke builds a fresh instance that
 * holds the list in amounts and runs invokeSuspend at once. Nothing in it suspends, so the sum or
 * null comes back directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class AmountSumLambda(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion),
    Function2<Any?, Any?, Any?> {

    @JvmField
    var amounts: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = AmountSumLambda(2, completion as Continuation<Any?>)
        lambda.amounts = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val list = p1 as List<*>?
        val lambda = AmountSumLambda(2, p2 as Continuation<Any?>?)
        lambda.amounts = list
        return lambda.invokeSuspend(Result.success(Unit))
    }

    // Sums the amounts of all entries, or null when there is no list
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val entries = amounts as List<*>?
        if (entries != null) {
            // The sum is a Long, so an empty list gives 0 rather than null.
            var sum = 0L
            for (entry in entries) {
                sum += (entry as AmountEntry).amount
            }
            return sum
        }
        return null
    }
}
