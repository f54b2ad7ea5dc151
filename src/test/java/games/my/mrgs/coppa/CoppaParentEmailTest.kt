/*
 * Walks the under-13 branch of the COPPA flow. The local server answers compliance info with
 * showCOPPA 1, e-mail creation with an e-mail and token t1, and the status check with token t1
 * accepted. Each simulated tap in the dialog's WebView is followed by a wait for the next page's
 * text, so the steps run in order: underAged, the parent e-mail submission, then checkConfirm. The
 * final callback and isUnderage show that the accepted status was applied.
 */
package games.my.mrgs.coppa

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import app.holder.CoppaDialogFragment
import com.sun.net.httpserver.HttpServer
import games.my.mrgs.MRGService
import games.my.mrgs.internal.MRGServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.time.Duration

/**
 * Job 7, the under-13 branch: the parent's e-mail goes to the stand-in, the check page follows, and once the
 * stand-in reports the approval the flow ends with AGREEMENT_ACCEPTED and isUnderage answers TRUE.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["games.my.mrgs.coppa"]) // own sandbox: a fresh COPPA singleton
class CoppaParentEmailTest {
    @Test
    fun approvedParentEmailIsStoredAndReported() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI.toString()
            // Routing is by substring of the URI; the check reply lists the same token t1 that the
            // create reply returned, with status accepted.
            val body = when {
                uri.contains("projectComplianceInfo") -> """{"response":{"showCOPPA":1}}"""
                uri.contains("/email/create/") -> """{"response":{"email":"parent@example.com","token":"t1"}}"""
                uri.contains("/email/check/") -> """{"response":{"statuses":[{"token":"t1","status":"accepted"}]}}"""
                else -> ""
            }
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.length.toLong())
            if (body.isNotEmpty()) exchange.responseBody.use { it.write(body.toByteArray()) }
            exchange.close()
        }
        server.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            MRGServiceImpl.setAppContext(app)
            (MRGService.getInstance() as MRGServiceImpl).setHost("http://localhost:${server.address.port}/")
            MRGService.service(app, "100", "secret")
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val results = mutableListOf<Any?>()
            MRGSCOPPA.getInstance().setUp("100", "secret")
            MRGSCOPPA.getInstance().showCoppaFlowIfNeed(activity) { result, error -> results += result ?: error }

            val dialog = waitFor { activity.fragmentManager.findFragmentByTag("MRGSCoppaDialog") as CoppaDialogFragment? }
            val webView = waitFor { dialog.webView?.takeIf { shadowOf(it).lastLoadDataWithBaseURL != null } }
            // tap waits until the loaded page shows the expected text, so the second tap runs only
            // once the e-mail page is showing.
            tap(webView, "about:blank?action=underAged", "Your parent's e-mail")
            // The e-mail is passed URL-encoded, with %40 for the at sign, as the query parameter
            // parentEmail.
            tap(webView, "about:blank?parentEmail=parent%40example.com", "We sent a letter to your parent")
            // No page-text wait here: this step ends the flow, and the result is polled instead.
            shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "about:blank?action=checkConfirm")

            val result = waitFor { results.firstOrNull() } as MRGSCOPPAShowResult
            assertEquals(MRGSCOPPAShowResult.Reason.AGREEMENT_ACCEPTED, result.resultReason)
            assertEquals(MRGSCOPPAUserUnderage.TRUE, MRGSCOPPA.getInstance().isUnderage(activity))
        } finally {
            server.stop(0)
        }
    }

    /**
     * Plays one click by feeding url to the WebView client, then polls until the last loaded HTML
     * contains nextPageText; takeIf turns a non-matching page into null so waitFor keeps polling,
     * and the non-empty check only confirms that a page came back.
     */
    private fun tap(webView: WebView, url: String, nextPageText: String) {
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url)
        assertTrue(waitFor { shadowOf(webView).lastLoadDataWithBaseURL.data.takeIf { it.contains(nextPageText) } }.isNotEmpty())
    }

    /**
     * Polling helper: up to 10 seconds, advancing the main looper by 200 ms and sleeping 50 ms per
     * pass, returning the first non-null value or throwing AssertionError.
     */
    private fun <T> waitFor(get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
