/*
 * Suspend lambda that returns true when its argument is a TargetMarker and false for anything
 * else, including null, without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class InstanceCheckLambda(
    arity: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set only by create; invoke goes through create, so the check sees p1.
     */
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        InstanceCheckLambda(2, completion as Continuation<Any?>).also {
            it.value = value
        }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as InstanceCheckLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return value is TargetMarker
    }
}
