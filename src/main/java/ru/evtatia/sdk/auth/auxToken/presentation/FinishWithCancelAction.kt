/*
 * Sets RESULT_CANCELED on the activity and finishes it. With no activity it does nothing.
 */
package ru.evtatia.sdk.auth.auxToken.presentation

import android.app.Activity

internal class FinishWithCancelAction(
    private val activity: Activity?
) : () -> Unit {

    override fun invoke() {
        activity?.let { activity ->
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }
}
