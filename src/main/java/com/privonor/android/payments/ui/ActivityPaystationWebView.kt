/*
 * Shows the paystation page in an in-app WebView with JavaScript enabled. The extras url,
 * redirect_scheme and redirect_host are required, and `!!` throws if any is missing. The back key
 * walks the WebView history first. Once there is no history left, it finishes with RESULT_CANCELED
 * and a CANCELLED result.
 */
package com.privonor.android.payments.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.jalrorel.game.free.superfarmers.R
import com.privonor.android.payments.XPayments
import io.bidmachine.iab.vast.activity.p_2

internal class ActivityPaystationWebView : ActivityPaystation() {

    lateinit var url: String
    lateinit var webView: WebView
    lateinit var redirectScheme: String
    lateinit var redirectHost: String

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            val result = XPayments.Result(XPayments.Status.CANCELLED, null)

            val intent = Intent()
            intent.putExtra("result", result)
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.privonor_payments_activity_paystation)

        webView = findViewById<WebView>(R.id.webview)!!

        url = intent.getStringExtra("url")!!
        redirectScheme =
            intent.getStringExtra("redirect_scheme")!!
        redirectHost = intent.getStringExtra("redirect_host")!!

        webView.settings.javaScriptEnabled = true
        // The client is built from this activity with the argument 2. Its behaviour is defined by
        // p_2.
        webView.webViewClient = p_2(this, 2)
        webView.loadUrl(url)
    }
}
