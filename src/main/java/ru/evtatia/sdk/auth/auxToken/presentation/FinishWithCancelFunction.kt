/*
 * Cancels the activity result and closes the activity. A null activity makes the call a no-op.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import android.app.Activity

internal class FinishWithCancelFunction(
    private val activity: Activity?
) : () -> Unit {

    override fun invoke() {
        activity?.let { activity ->
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }
}
