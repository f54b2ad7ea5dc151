/*
 * Suspend lambda that sends one event from RemoteSyncClient. It first passes connectedFlow to
 * NetworkHelper.release and resumes here if that suspends. It goes on only when the LogLevel in
 * statusFlow reports isEnabledFor(3). When track is true, it builds a key from tag, suffix and
 * three strings rebuilt from byte tables. If listeners already contains that key it returns early;
 * otherwise it records the key. The event is an Identity built from SOURCE, 3, the current
 * LogLevel, suffix, tag, the wall-clock time and a random UUID, and it is passed to dispatch with
 * false.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import decode.ByteAppender
import failure.Failures
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.text.Charsets

class EventSendLambda(
    val owner: RemoteSyncClient,
    val track: Boolean,
    val tag: String,
    val suffix: String,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Label values: 0 is a fresh run, 1 means release has suspended, and 2 means dispatch has
     * suspended.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        EventSendLambda(owner, track, tag, suffix, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as EventSendLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0, 1 -> {
                // Only a fresh run calls release; a resume with label 1 skips straight to the
                // status check.
                if (label == 0) {
                    val connected = owner.connectedFlow
                    label = 1
                    if (NetworkHelper.release(connected, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // statusFlow.value is read again when the event is built below, so a change
                // between the two reads shows up only in the event.
                if ((owner.statusFlow.value as LogLevel).isEnabledFor(3)) {
                    val client = owner
                    val shouldTrack = track
                    val tagText = tag
                    val suffixText = suffix
                    // With track false there is no duplicate check, so every run that passes the
                    // status check dispatches.
                    if (shouldTrack) {
                        // Each part is rebuilt from its byte table, skipping the listed gaps
                        val encoded = byteArrayOf(45, -96, 46)
                        val steps = listOf(2)
                        val decoded = ArrayList<Byte>()
                        var index = 0
                        var step = 0
                        while (index < 3) {
                            index = ByteAppender.appendAndAdvance(encoded[index], decoded, index, 1)
                            if (step < steps.size) {
                                index += steps[step]
                                step++
                            }
                        }
                        val firstPart = String(decoded.toByteArray(), Charsets.UTF_8)
                        // keyBuilder comes from appending, in order, the middle text and
                        // suffixText to whatever m_2.u returns for tagText.
                        val builder = androidx.compose.foundation.text.m_2.u(tagText)
                        val encodedMiddle = byteArrayOf(124, -2, -107, 124, -80, -56, 124, 0, -96, -10)
                        val middleSteps = listOf(2, 2, 3)
                        val decodedMiddle = ArrayList<Byte>()
                        var middleIndex = 0
                        var middleStep = 0
                        while (middleIndex < 10) {
                            middleIndex = ByteAppender.appendAndAdvance(encodedMiddle[middleIndex], decodedMiddle, middleIndex, 1)
                            if (middleStep < middleSteps.size) {
                                middleIndex += middleSteps[middleStep]
                                middleStep++
                            }
                        }
                        val keyBuilder = builder.append(String(decodedMiddle.toByteArray(), Charsets.UTF_8)).append(suffixText)
                        val encodedTail = byteArrayOf(124, 16, 38, -38, 85, 124, -36, -7, 124, -103, 108)
                        val tailSteps = listOf(4, 2, 2)
                        val decodedTail = ArrayList<Byte>()
                        var tailIndex = 0
                        var tailStep = 0
                        while (tailIndex < 11) {
                            tailIndex = ByteAppender.appendAndAdvance(encodedTail[tailIndex], decodedTail, tailIndex, 1)
                            if (tailStep < tailSteps.size) {
                                tailIndex += tailSteps[tailStep]
                                tailStep++
                            }
                        }
                        // a_2.p combines keyBuilder, the tail text and firstPart into the single
                        // key that listeners is checked against.
                        val dedupKey = androidx.privacysandbox.ads.adservices.java.internal.a_2.p(
                            keyBuilder,
                            String(decodedTail.toByteArray(), Charsets.UTF_8),
                            firstPart,
                        )
                        // Returns before any event is built, so a key already present sends
                        // nothing.
                        if (client.listeners.contains(dedupKey)) return Unit
                        // The key is recorded before dispatch runs, so it stays recorded even if
                        // dispatch later throws.
                        client.listeners.add(dedupKey)
                    }
                    val event = Identity(
                        RemoteSyncClient.SOURCE,
                        3,
                        owner.statusFlow.value as LogLevel,
                        suffix,
                        tag,
                        System.currentTimeMillis(),
                        UUID.randomUUID().toString(),
                    )
                    val sender = owner
                    // Set before dispatch, so a resume after its suspension lands in branch 2,
                    // which only returns.
                    label = 2
                    if (sender.dispatch(event, false, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Also reached when isEnabledFor(3) is false, so the run ends without sending
                // anything.
                return Unit
            }

            2 -> return Unit
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
