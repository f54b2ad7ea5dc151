package io.bidmachine.iab.vast.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.privonor.android.payments.XPayments
import com.privonor.android.payments.ui.ActivityPaystationWebView

/**
 * Shrunk WebViewClient shared by several screens; [type] picks the screen. 2: the pay-station page,
 * which finishes its activity with the invoice when the page redirects to its scheme and host.
 */
class p_2(private val owner: Any, private val type: Int) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        overrideUrl(request.url)

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        overrideUrl(Uri.parse(url))

    private fun overrideUrl(uri: Uri): Boolean {
        if (type != 2) return false
        val activity = owner as ActivityPaystationWebView
        if (uri.scheme != activity.redirectScheme || uri.host != activity.redirectHost) return false
        val result = XPayments.Result(XPayments.Status.COMPLETED, uri.getQueryParameter("invoice_id"))
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("result", result))
        activity.finish()
        return true
    }
}
