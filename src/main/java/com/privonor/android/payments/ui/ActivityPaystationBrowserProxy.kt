/*
 * Opens a payment URL outside the app, preferring a Custom Tabs browser, and turns the way the
 * user comes back into an XPayments result. onCreate stores the URL and arms pendingLaunch only on
 * a fresh start. The first onResume launches the browser and disarms it. A redirect that arrives
 * through onNewIntent with data finishes with COMPLETED and the invoice ID. A later onResume with
 * nothing pending finishes with CANCELLED.
 */
package com.privonor.android.payments.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import app.browser.CustomTabsBrowsers
import com.jalrorel.game.free.superfarmers.R
import com.safedk.android.utils.Logger
import com.privonor.android.payments.XPayments
import r.l_2

internal class ActivityPaystationBrowserProxy : ActivityPaystation() {

    /**
     * True only between a fresh onCreate and the first onResume. It is not saved, so after
     * recreation it starts false.
     */
    var pendingLaunch: Boolean = false
    lateinit var url: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val urlExtra = intent.getStringExtra("url")

        // A missing "url" extra finishes the activity without setting any result.
        if (urlExtra == null) {
            finish()
            return
        }

        // On recreation the URL is not stored and the launch is not repeated, so the next onResume
        // takes the cancel path.
        if (savedInstanceState == null) {
            pendingLaunch = true
            url = urlExtra
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val data = intent?.data

        // A new intent without data finishes without setting a result.
        if (data == null) {
            finish()
            return
        }

        // Yields null when the redirect has no invoice_id parameter. The status is COMPLETED
        // regardless of the other parameters.
        val invoice = data.getQueryParameter("invoice_id")

        val result = XPayments.Result(XPayments.Status.COMPLETED, invoice)
        val intent = Intent()
        intent.putExtra("result", result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onResume() {
        super.onResume()

        if (pendingLaunch) {
            val supportedPackages = CustomTabsBrowsers.getCustomTabsBrowsers(this)

            // With no Custom Tabs browser available, a plain ACTION_VIEW is pinned to the first
            // browser found. first() throws if getBrowsers returns an empty list.
            if (supportedPackages.isEmpty()) {
                val intent = Intent()
                    .setAction(Intent.ACTION_VIEW)
                    .setData(Uri.parse(url))
                    .setPackage(CustomTabsBrowsers.getBrowsers(this).first())

                safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(this, intent)
            } else {
                // OR-ing with 0xFF000000 forces full opacity, so 0x00336699 becomes 0xFF336699.
                // The secondary toolbar colour keeps its own alpha.
                val navigationBarColor =
                    getColor(R.color.privonor_payments_tab) or -0x1000000
                val toolbarColor =
                    getColor(R.color.privonor_payments_tab) or -0x1000000
                val secondaryToolbarColor =
                    getColor(R.color.privonor_payments_tab)

                val intentBuilder = l_2()
                val colorParams = Bundle()
                // The colour bundle uses the Custom Tabs extra keys for the toolbar, the secondary
                // toolbar and the navigation bar.
                colorParams.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                colorParams.putInt(
                    "android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR",
                    secondaryToolbarColor
                )
                colorParams.putInt(
                    "androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR",
                    navigationBarColor
                )
                intentBuilder.e = colorParams
                val builderIntent = intentBuilder.a
                // Title visibility 1 asks the browser to show the page title, and the second extra
                // allows the URL bar to hide on scroll.
                builderIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                builderIntent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true)

                val customTabsIntent = intentBuilder.a()
                // getCustomTabsBrowsers is queried again, and the tab is pinned to the first
                // package it returns.
                customTabsIntent.intent.setPackage(CustomTabsBrowsers.getCustomTabsBrowsers(this).first())
                safedk_CustomTabsIntent_launchUrl_46a735ad316dd66561bc1347435a4f91(
                    customTabsIntent,
                    this,
                    Uri.parse(url)
                )
            }

            // Clearing the flag makes the next resume, which follows a return from the browser
            // without a redirect, report cancellation.
            pendingLaunch = false
        } else {
            val result = XPayments.Result(XPayments.Status.CANCELLED, null)

            val intent = Intent()
            intent.putExtra("result", result)
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun safedk_CustomTabsIntent_launchUrl_46a735ad316dd66561bc1347435a4f91(customTabsIntent: CustomTabsIntent, context: Context, uri: Uri?){
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/browser/customtabs/CustomTabsIntent;->launchUrl(Landroid/content/Context;Landroid/net/Uri;)V");
            if(uri == null)
                return;
            customTabsIntent.launchUrl(context, uri);
        }
        @JvmStatic
        fun safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity: Activity, intent: Intent?){
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
            if(intent == null)
                return;
            activity.startActivity(intent);
        }
    }
}
