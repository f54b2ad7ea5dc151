/*
 * Passes the redirect URI to the activity's view model only when it begins with the payment
 * prefix, matched ignoring case; other URIs do nothing.
 */
package app.spay

import android.net.Uri
import spay.sdk.RedirectActivity

class UriPaymentHandler(
    val data: Uri,
    val uriHelper: RedirectUriHelper,
    val activity: RedirectActivity
) : () -> Unit {
    override fun invoke() {
        val u = data.toString()
        if (u.startsWith("spaysdk://payment", true)) {
            activity.viewModel.handleRedirectUri(data)
        }
    }
}
