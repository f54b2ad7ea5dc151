/*
 * Suspend lambda that reads holder.callState.value, casts it to CallSessionState and returns the
 * result of process(items, options) as its own. create ignores its value argument and copies the
 * captured holder, items and options into a new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class ConfigLoadLambda(
    val holder: TaskRegistry,
    val items: List<*>,
    val options: SdkMarker,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ConfigLoadLambda(holder, items, options, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ConfigLoadLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The cast throws if callState holds a value of any other type.
        val call = holder.callState.value as CallSessionState
        return call.process(items, options)
    }
}
