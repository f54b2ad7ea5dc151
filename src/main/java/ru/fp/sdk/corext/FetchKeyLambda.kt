/*
 * Suspend lambda that waits for SdkInitializer.startService, then reads the StateHolder3 held in
 * SdkInitializer.resultFlow and, if one is present, runs an InstanceLauncher for key on
 * Dispatchers.IO through runBlocking and returns its result. Any failure other than cancellation
 * yields null instead of propagating. The scope argument passed to create or invoke is stored on
 * the new instance but is not read here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import fingerprint.collect.PipelineFunctions

import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class FetchKeyLambda(
    private val key: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<*>, Any?> {
    var label: Int = 0
    var scope: Any? = null

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Any?> {
        val instance = FetchKeyLambda(key, p2 as Continuation<Any?>)
        instance.scope = p1
        return instance
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<*>): Any? {
        val instance = create(p1, p2) as ru.fp.sdk.corext.FetchKeyLambda
        instance.scope = p1
        return instance.invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val COROUTINE_SUSPENDEDVar = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                try {
                    // label goes to 1 before the call, so a resume after suspension skips to
                    // reading the result flow.
                    this.label = 1
                    if (SdkInitializer.startService(this) === COROUTINE_SUSPENDEDVar) {
                        return COROUTINE_SUSPENDEDVar
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    return null
                }
            }
            1 -> {}
            else -> {
                PipelineFunctions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            val value = SdkInitializer.resultFlow
            // A null value returns null without launching anything.
            val state = value.value as StateHolder3?
            if (state == null) {
                return null
            }
            // runBlocking blocks the current thread until InstanceLauncher completes on the IO
            // dispatcher.
            return runBlocking(
                Dispatchers.IO,
                InstanceLauncher(null, state, key)
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return null
        }
    }
}
