/*
 * Suspend lambda for ContentSync that runs in two steps. First it passes owner.store and a
 * GreaterThanOnePredicate to j_2.n. After that returns or resumes, it collects the flow j_2.k
 * builds from owner.store into a ModelSyncCollector. Labels 0 and 1 share one branch, so a resume
 * after the first step goes straight to collection, and label 2 just returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import failure.Failures
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class FlowCollectSuspendLambda(
    val owner: ContentSync,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        FlowCollectSuspendLambda(owner, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? = FlowCollectSuspendLambda(owner, p2 as Continuation<Any?>)
        .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0, 1 -> {
                // Only a fresh run calls j_2.n; with label 1 this step is skipped.
                if (label == 0) {
                    val states = owner.store
                    val predicate = GreaterThanOnePredicate(2, null)
                    label = 1
                    // When j_2.n finishes without suspending, control falls through to collection
                    // within the same call.
                    if (kotlinx.coroutines.flow.j_2.n(states, predicate, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val changes = kotlinx.coroutines.flow.j_2.k(owner.store)
                val collector = ModelSyncCollector(owner, 1)
                // Set before collect, so a resume after suspension lands in branch 2.
                label = 2
                if (changes.collect(collector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

                // Reached only when collect returns without suspending.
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
