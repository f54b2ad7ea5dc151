package app.spay

import android.content.Intent
import androidx.core.util.Consumer
import spay.sdk.RedirectActivity

/** Takes the bank-app return listener off the activity when the waiting ends. */
class TaskHost(private val activity: RedirectActivity, private val listener: Consumer<Intent>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        activity.removeOnNewIntentListener(listener)
    }
}
