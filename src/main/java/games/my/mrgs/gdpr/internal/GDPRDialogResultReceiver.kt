/*
 * Passes the agreement dialog's result to onAgreementResult on the main thread. RESULT_OK means
 * the agreement was accepted. The advertising flag is false when the bundle or its key is missing.
 */
package games.my.mrgs.gdpr.internal

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver

/**
 * Takes the agreement dialog's result (app/consent/ConsentResultRunnable sends it) on the main thread.
 */
internal abstract class GDPRDialogResultReceiver : ResultReceiver(Handler(Looper.getMainLooper())) {
    abstract fun onAgreementResult(isAccepted: Boolean, withAdvertising: Boolean)

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        onAgreementResult(resultCode == Activity.RESULT_OK, resultData?.getBoolean("ADVERTISING_ACCEPT_RESULT") ?: false)
    }
}
