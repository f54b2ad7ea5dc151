/*
 * Suspend lambda that opens a Uri with an ACTION_VIEW intent from the activity of fragment. Each
 * invoke builds a fresh instance that holds the Uri in uri and runs it at once, and nothing in it
 * suspends. The companion's safedkContextStartActivity logs the call and then starts the activity,
 * or does nothing when the intent is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.spay

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.safedk.android.utils.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class OpenUriLambda(
    completion: Continuation<Any?>?,
    @JvmField val fragment: BaseStateFragment
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var uri: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = OpenUriLambda(completion as Continuation<Any?>, fragment)
        lambda.uri = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = OpenUriLambda(p2 as Continuation<Any?>?, fragment)
        lambda.uri = p1
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // A null uri still yields an intent, one that has no data.
        val uri = this.uri as Uri?
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // requireActivity throws when the fragment is not attached to an activity.
        safedkContextStartActivity(fragment.requireActivity(), intent)
        return Unit
    }

    companion object {

        @JvmStatic
        fun safedkContextStartActivity(context: Context, intentObj: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intentObj == null) {
                return
            }
            context.startActivity(intentObj)
        }
    }
}
