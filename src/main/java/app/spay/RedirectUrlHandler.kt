package app.spay

import android.net.Uri
import spay.sdk.RedirectActivity

internal class RedirectUrlHandler(
    private val uri: Uri,
    private val callback: Envelope,
    private val activity: RedirectActivity,
) : () -> Unit {
    override fun invoke() {
        val url = uri.toString()
        val prefix = "spaysdk://payment"
        if (url.startsWith(prefix, true)) {
            activity
                .viewModel.handleRedirectUri(uri)
        }
    }
}
