/*
 * Suspend lambda that takes a CacheLauncher as its argument and hands the store, the cache's
 * pendingConfigs and target to StateSyncer2.appendCapped. It then passes the size of
 * pendingConfigs to raiseHighWaterMark and returns Unit without ever suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class ItemsUpdateLambda(
    val store: StateSyncer2,
    val target: SessionKey,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Set only by create, and invoke always goes through create, so p1 reaches invokeSuspend here;
     * a value that is not a CacheLauncher makes the cast below throw.
     */
    var item: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ItemsUpdateLambda(store, target, completion as Continuation<Any?>).also { it.item = value }

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as ItemsUpdateLambda)
        .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val cache = item as CacheLauncher
        StateSyncer2.appendCapped(store, cache.pendingConfigs, target)
        // The size is read after appendCapped has returned.
        cache.raiseHighWaterMark(cache.pendingConfigs.size)
        return Unit
    }
}
