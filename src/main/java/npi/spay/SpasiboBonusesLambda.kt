/*
 * Coroutine mapper that takes the Spasibo bonuses body from an order screen response.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package npi.spay

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import spay.sdk.domain.model.response.OrderScreenDataResponse

class SpasiboBonusesLambda(
    arity: Int,
    p: Continuation<Any?>?
) : SuspendLambda(arity, p), Function2<Any?, Any?, Any?> {
    var response: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // A null response gives null, and otherwise the result is the response's
        // spasiboBonusesResponseBody.
        return (response as OrderScreenDataResponse?)?.spasiboBonusesResponseBody
    }

    override fun create(`object`: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The new instance always gets arity 2 whatever arity this one had, and the input is kept
        // in response for invokeSuspend.
        val lambda = SpasiboBonusesLambda(2, completion as Continuation<Any?>)
        lambda.response = `object`
        return lambda
    }

    override fun invoke(first: Any?, p: Any?): Any? {
        // The first argument must be an OrderScreenDataResponse or null; any other type throws
        // ClassCastException.
        val value = first as OrderScreenDataResponse?
        return (create(value, p as Continuation<*>) as SpasiboBonusesLambda).invokeSuspend(Result.success(Unit))
    }
}
