/*
 * Opens a URI with a VIEW intent from the fragment's host activity, logging the start call first.
 */
package app.spay

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.safedk.android.utils.Logger

class OpenUriLambda2(
    private val fragment: NoMatchingCardsFragment,
) {
    operator fun invoke(uri: Uri) {
        val parsedUri = uri
        // requireActivity throws if the fragment is not attached, so nothing is started then.
        val context = this.fragment.requireActivity()
        startActivityLogged(context, Intent("android.intent.action.VIEW", parsedUri))
    }

    companion object {
        // Logs the call before starting the activity; a null intent is ignored
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            // The log line is written even when the intent is null and no activity starts.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
