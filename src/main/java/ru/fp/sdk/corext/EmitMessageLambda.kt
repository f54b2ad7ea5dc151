/*
 * Suspend lambda that pushes message into the state flow reached through
 * holder.engine.sessionStore.stateFlow and returns Unit. It never suspends, so it keeps no label;
 * invoke builds a fresh copy through create and runs it once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.flow.u0_2

class EmitMessageLambda(
    private val holder: StateSyncer2,
    private val message: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<*>, Any?> {
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Any?> {
        return EmitMessageLambda(holder, message, p2 as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Continuation<*>): Any? {
        return (create(p1, p2) as ru.fp.sdk.corext.EmitMessageLambda).invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The flow is cast to u0_2 so its j method can take the message; a flow of any other type
        // makes the cast throw ClassCastException.
        val response = holder.engine.sessionStore.stateFlow as u0_2<Any?>
        response.j(message)
        return kotlin.Unit
    }
}
