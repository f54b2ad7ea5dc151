/*
 * Suspend lambda that starts three coroutines in host.scope, a StateFlowCollectCoroutine, a
 * FlowCollectCoroutine and a FlowCollector, each bound to host, and returns Unit at once without
 * waiting for them. It never suspends, so it keeps no label; invoke makes a fresh instance through
 * create and runs it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

class StartServicesLambda(
    private val host: LocationRefresher,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<*>, Any?> {
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Any?> {
        return StartServicesLambda(host, p2 as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<*>): Any? {
        return (create(p1, p2) as ru.fp.sdk.corext.StartServicesLambda)
            .invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        host.scope.launch(StateFlowCollectCoroutine(host, null))
        host.scope.launch(FlowCollectCoroutine(host, null))
        host.scope.launch(FlowCollector(host, null))
        return kotlin.Unit
    }
}
