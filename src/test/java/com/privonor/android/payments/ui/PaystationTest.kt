/*
 * Exercises the two pay-station activities as the game launches them. The web-view activity loads
 * the URL, lets other links load, finishes with a COMPLETED result carrying invoice_id when a link
 * matches redirect_scheme and redirect_host, and cancels on back. The browser proxy sends the URL
 * to a registered browser, finishes with the invoice from an xpayments deep link, cancels when
 * resumed without one, and opens a Custom Tab once the browser offers that service.
 */
package com.privonor.android.payments.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.jalrorel.game.free.superfarmers.R
import com.privonor.android.payments.XPayments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 37: the web pay-station, opened as the game opens it. */
@RunWith(RobolectricTestRunner::class)
class PaystationTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Reads the result code and the XPayments.Result passed back with it; the !! makes a missing
     * result fail the test at once.
     */
    private fun result(activity: Activity): Pair<Int, XPayments.Result> = shadowOf(activity).let {
        it.resultCode to it.resultIntent.getParcelableExtra("result", XPayments.Result::class.java)!!
    }

    @Test
    fun webViewFinishesWithTheInvoiceOnRedirectAndBackCancels() {
        val intent = Intent(context, ActivityPaystationWebView::class.java).putExtra("url", "https://pay.test/i")
            .putExtra("redirect_scheme", "game").putExtra("redirect_host", "paid")
        val activity = Robolectric.buildActivity(ActivityPaystationWebView::class.java, intent).setup().get()
        val web = shadowOf(activity.webView)
        assertEquals("https://pay.test/i", web.lastLoadedUrl)
        // false means the web view loads the page itself, and a non-matching URL leaves the
        // activity running.
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(activity.webView, "https://pay.test/next"))
        assertFalse(activity.isFinishing)
        // Scheme game and host paid match the extras, so the URL is consumed and invoice_id 42
        // becomes the result value.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(activity.webView, "game://paid?invoice_id=42"))
        assertTrue(activity.isFinishing)
        val (code, paid) = result(activity)
        assertEquals(Activity.RESULT_OK, code)
        assertEquals(XPayments.Status.COMPLETED to "42", paid.status to paid.value)

        val other = Robolectric.buildActivity(ActivityPaystationWebView::class.java, intent).setup().get()
        other.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED to XPayments.Status.CANCELLED, result(other).let { it.first to it.second.status })
    }

    @Test
    fun browserProxyOpensThePageAndItsDeepLinkReturnsTheResult() {
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.chrome"; name = "Main" } }
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://")), browser)
        val open = Intent(context, ActivityPaystationBrowserProxy::class.java).putExtra("url", "https://pay.test/i")
        val controller = Robolectric.buildActivity(ActivityPaystationBrowserProxy::class.java, open).setup()
        val page = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Uri.parse("https://pay.test/i") to "com.android.chrome", page.data to page.`package`)

        val back = Intent(Intent.ACTION_VIEW, Uri.parse("xpayments://com.jalrorel.game.free.superfarmers/?invoice_id=77"))
        // The deep link's scheme and host resolve through the manifest to the proxy activity
        // itself, so the return reaches it as a new intent.
        assertEquals(ActivityPaystationBrowserProxy::class.java.name, context.packageManager.resolveActivity(back, 0)!!.activityInfo.name)
        controller.newIntent(back)
        assertTrue(controller.get().isFinishing)
        assertEquals(Activity.RESULT_OK to "77", result(controller.get()).let { it.first to it.second.value })

        val returned = Robolectric.buildActivity(ActivityPaystationBrowserProxy::class.java, open).setup()
        // Coming back to the proxy through pause and resume without any deep link yields a
        // cancelled result.
        returned.pause().resume()
        assertEquals(Activity.RESULT_CANCELED to XPayments.Status.CANCELLED, result(returned.get()).let { it.first to it.second.status })

        // A browsable https handler plus a Custom Tabs service in the same package makes the next
        // launch a tab instead of a plain view.
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://")).addCategory(Intent.CATEGORY_BROWSABLE), browser)
        shadowOf(context.packageManager).addResolveInfoForIntent(
            Intent("android.support.customtabs.action.CustomTabsService").setPackage("com.android.chrome"),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.android.chrome"; name = "Tabs" } })
        val tab = shadowOf(Robolectric.buildActivity(ActivityPaystationBrowserProxy::class.java, open).setup().get()).nextStartedActivity
        assertEquals(Uri.parse("https://pay.test/i") to "com.android.chrome", tab.data to tab.`package`)
        // The toolbar colour must equal the payments tab colour resource, and a session extra must
        // be present.
        assertEquals(context.getColor(R.color.privonor_payments_tab), tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0))
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
    }
}
