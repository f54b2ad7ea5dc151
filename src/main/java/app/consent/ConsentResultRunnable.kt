/*
 * Reports the consent outcome and then closes the consent dialog if the session still holds one.
 * Success maps to RESULT_OK and anything else to RESULT_CANCELED, and the advertising choice
 * travels in the bundle under ADVERTISING_ACCEPT_RESULT.
 */
package app.consent

import android.app.Activity
import android.os.Bundle
import android.os.ResultReceiver
import app.gdpr.GdprController

internal class ConsentResultRunnable(
    val success: Boolean,
    val session: GdprController,
    val advertisingAccepted: Boolean
) : Runnable {

    override fun run() {
        val resultCode = if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED
        val resultData = Bundle()
        resultData.putBoolean("ADVERTISING_ACCEPT_RESULT", advertisingAccepted)

        val receiver = session.receiver
        receiver.send(resultCode, resultData)

        val dialog: GdprDialogFragment? = session.dialogFragment
        if (dialog != null) {
            dialog.webView.stopLoading()

            val isDialog = dialog.dialog != null
            // When the fragment was not shown as a dialog, showsDialog is cleared before
            // dismissing it.
            if (!isDialog) {
                dialog.showsDialog = false
            }

            dialog.dismissAllowingStateLoss()
        }
    }
}
