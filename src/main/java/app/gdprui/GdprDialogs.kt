/*
 * Every ending goes through finish, which posts a ConsentResultRunnable to the controller's
 * main-thread handler.
 */
package app.gdprui

import android.net.Uri
import app.consent.ConsentResultRunnable
import app.gdpr.GdprController

/**
 * The agreement dialog's endings: back and load failures cancel it, the page's
 * "about:blank?action=accept&advertising=0|1" link accepts it. The result goes out once.
 */
internal object GdprDialogs {
    @JvmStatic
    fun handleBack(controller: GdprController?) = finish(controller, false, false)

    @JvmStatic
    fun onLoadFailed(controller: GdprController?) = finish(controller, false, false)

    @JvmStatic
    fun handleLoadError(controller: GdprController?) = finish(controller, false, false)

    @JvmStatic
    fun handleAction(controller: GdprController?, url: String) {
        // Only the text after the first '?' is parsed. A url without one yields no action, so
        // nothing happens.
        val uri = Uri.Builder().encodedQuery(url.substringAfter('?', "")).build()
        if (uri.getQueryParameter("action") == "accept") {
            // For "about:blank?action=accept&advertising=1" this is finish(true, true). With
            // advertising=0 or no advertising parameter, the flag is false.
            finish(controller, true, uri.getQueryParameter("advertising") == "1")
        }
    }

    private fun finish(controller: GdprController?, success: Boolean, advertising: Boolean) {
        // compareAndSet lets only the first ending post, so a back press after an accept is
        // dropped. A null controller is ignored.
        if (controller != null && controller.resultSent.compareAndSet(false, true)) {
            controller.handler.post(ConsentResultRunnable(success, controller, advertising))
        }
    }
}
