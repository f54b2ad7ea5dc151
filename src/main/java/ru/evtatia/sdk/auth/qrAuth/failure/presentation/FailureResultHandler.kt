/*
 * Ends the activity with a result chosen from a FailureState: CancelState sets RESULT_CANCELED,
 * SuccessState sets the code 200, and each case then finishes the activity.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.presentation

import android.app.Activity
import ru.evtatia.sdk.auth.qrAuth.failure.CancelState
import ru.evtatia.sdk.auth.qrAuth.failure.FailureState
import ru.evtatia.sdk.auth.qrAuth.failure.SuccessState

/**
 * With a null activity, handle does nothing.
 */
internal class FailureResultHandler(
    private val activity: Activity?,
) {

    fun handle(result: FailureState) {
        when (result) {
            CancelState -> {
                activity?.setResult(Activity.RESULT_CANCELED)
                activity?.finish()
            }

            SuccessState -> {
                activity?.setResult(200)
                activity?.finish()
            }
        }
    }

}
