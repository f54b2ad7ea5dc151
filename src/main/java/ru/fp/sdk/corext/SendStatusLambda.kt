/*
 * Suspend lambda that waits until NetworkHelper.awaitTrue sees repository.connectedFlow become
 * true, then, if the current status enables level 2, builds a CrashReport from text and address
 * and sends it through repository.sendMessage with false. Label 0 starts the wait, 1 resumes after
 * the wait and 2 resumes after sending. invoke creates a fresh copy first, so each invocation runs
 * its own steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import fingerprint.collect.PipelineFunctions

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

class SendStatusLambda(
    private val repository: RemoteSyncClient,
    private val text: String,
    private val address: String,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<*>, Any?> {
    var label: Int = 0

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Any?> {
        return SendStatusLambda(repository, text, address, p2 as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<*>): Any? {
        return (create(p1, p2) as ru.fp.sdk.corext.SendStatusLambda)
            .invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val COROUTINE_SUSPENDEDVar = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // Setting label to 1 before the wait makes a resume continue at the level check
                // instead of waiting again.
                this.label = 1
                if (NetworkHelper.awaitTrue(
                        repository.connectedFlow,
                        this
                    ) === COROUTINE_SUSPENDEDVar
                ) {
                    return COROUTINE_SUSPENDEDVar
                }
            }

            1 -> {
            }

            // Resumed after sendMessage suspended; nothing remains to do.
            2 -> return kotlin.Unit
            else -> {
                PipelineFunctions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // If level 2 is not enabled for the current status, nothing is sent and the lambda ends
        // with Unit.
        if (repository.statusFlow.value.isEnabledFor(2)) {
            // The report reads statusFlow.value again, so it records the status at build time; the
            // id is a random UUID and the timestamp is wall-clock milliseconds.
            val message = CrashReport(
                sessionId = RemoteSyncClient.sessionId,
                level = 2,
                state = repository.statusFlow.value,
                environment = address,
                event = text,
                timestamp = System.currentTimeMillis(),
                id = java.util.UUID.randomUUID().toString()
            )
            this.label = 2
            if (repository.sendMessage(message, false) === COROUTINE_SUSPENDEDVar) {
                return COROUTINE_SUSPENDEDVar
            }
        }
        return kotlin.Unit
    }
}
