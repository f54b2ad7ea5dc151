/*
 * Suspend lambda that inserts one row into the table named by StringConstants2.thirdText through
 * ApiClient.insert, with the integer 2 in one column and data in another, then returns Unit.
 * invoke builds a fresh copy through create and starts it at label 0; label 1 is the state after a
 * suspended insert resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.fp.sdk.corext

import fingerprint.collect.PipelineFunctions

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

import kotlinx.coroutines.CoroutineScope

class WriteBlobLambda(
    private val store: ApiClient,
    private val data: ByteArray,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope?, Continuation<*>, Any?> {
    var label: Int = 0

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Any?> {
        return WriteBlobLambda(store, data, p2 as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<*>): Any? {
        return (create(p1, p2) as ru.fp.sdk.corext.WriteBlobLambda)
            .invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val COROUTINE_SUSPENDEDVar = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                // The ContentValues are built only on the first entry, so a resume neither
                // rebuilds them nor inserts them again.
                val values = android.content.ContentValues()
                values.put(ConstantStrings2.firstString, 2)
                values.put(ConstantStrings2.fifthString, data)
                val table = StringConstants2.thirdText
                // label becomes 1 before insert, so a resume after suspension finishes instead of
                // inserting twice.
                this.label = 1
                if (store.insert(table, values, this) === COROUTINE_SUSPENDEDVar) {
                    return COROUTINE_SUSPENDEDVar
                }
            }
            1 -> {}
            else -> {
                // Labels other than 0 and 1 mean the lambda was resumed without being started.
                PipelineFunctions.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return kotlin.Unit
    }
}
