/*
 * Drives the COPPA age prompt end to end: a local HTTP server reports showCOPPA 1, the SDK is
 * pointed at it and initialised, and showCoppaFlowIfNeed opens a dialog fragment tagged
 * MRGSCoppaDialog. The test waits for the dialog's WebView to load HTML, then plays the user's
 * answer by calling the WebView client's shouldOverrideUrlLoading with an action URL, and finally
 * checks the callback result and the stored underage state. waitFor drains the main looper between
 * polls because the dialog and the callback are posted asynchronously.
 */
package games.my.mrgs.coppa

import android.app.Activity
import android.os.Looper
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
 * Job 7: a user under COPPA (by the compliance info of a local stand-in of the SDK's server) gets the
 * age page; "13 or older" stores the answer, ends the flow with USER_OVERAGED, and isUnderage answers FALSE.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["games.my.mrgs.gdpr"]) // own sandbox: the SDK's singletons start fresh for the other tests
class CoppaFlowTest {
    @Test
    fun adultAnswerIsStoredAndReported() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = if (exchange.requestURI.toString().contains("projectComplianceInfo")) """{"response":{"showCOPPA":1}}""" else ""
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
            // Before any answer the state is UNKNOWN, so the FALSE checked at the end comes from
            // the answer and not from a default.
            assertEquals(MRGSCOPPAUserUnderage.UNKNOWN, MRGSCOPPA.getInstance().isUnderage(activity))
            // The callback stores the result or, when null, the error, so a failed flow also ends
            // the wait and then fails the cast below.
            MRGSCOPPA.getInstance().showCoppaFlowIfNeed(activity) { result, error -> results += result ?: error }

            // This is the platform fragment manager; the nullable cast keeps waitFor polling until
            // the fragment has been added.
            val dialog = waitFor { activity.fragmentManager.findFragmentByTag("MRGSCoppaDialog") as CoppaDialogFragment? }
            // The dialog can exist before its page is loaded, so the test also waits for a
            // recorded loadDataWithBaseURL call.
            val webView = waitFor { dialog.webView?.takeIf { shadowOf(it).lastLoadDataWithBaseURL != null } }
            assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("How old are you?"))
            // Feeding action=overAged into the client's URL hook plays the adult answer without
            // rendering the page.
            shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "about:blank?action=overAged")

            val result = waitFor { results.firstOrNull() } as MRGSCOPPAShowResult
            assertEquals(MRGSCOPPAShowResult.Reason.USER_OVERAGED, result.resultReason)
            assertEquals(MRGSCOPPAUserUnderage.FALSE, MRGSCOPPA.getInstance().isUnderage(activity))
        } finally {
            server.stop(0)
        }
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
