/*
 * Shows the GDPR agreement dialog against a local HTTP server that records every request URI and
 * answers compliance info with showGDPR 1, gdprVersion 2 and country DE. The test plays the accept
 * link in the dialog's WebView, then checks the callback reason, that the agreed version equals
 * the server's gdprVersion 2, that advertising was accepted, and that a request with
 * action=mrgsgdpr reached the server. The request list is guarded by synchronized because the
 * server handler runs on its own thread while the test reads it.
 */
package games.my.mrgs.gdpr

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import app.consent.GdprDialogFragment
import com.sun.net.httpserver.HttpServer
import games.my.mrgs.MRGService
import games.my.mrgs.internal.MRGServiceImpl
import games.my.mrgs.utils.optional.BiConsumer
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
 * Job 6: after MRGService.service the game shows the agreement; the user falls under GDPR by the
 * compliance info of a local stand-in of the SDK's server, the dialog shows the agreement page, and
 * its accept link records the consent and sends the consent event to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["games.my.mrgs.gdpr"]) // own sandbox: the SDK's singletons start fresh for the other tests
class GdprAgreementTest {
    @Test
    fun acceptingTheAgreementRecordsAndSendsConsent() {
        val requests = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val uri = exchange.requestURI.toString()
            // The handler thread appends while the test thread reads, so both lock on the same
            // list.
            synchronized(requests) { requests += uri }
            val body = if (uri.contains("projectComplianceInfo")) """{"response":{"showGDPR":1,"gdprVersion":2,"country":"DE"}}""" else ""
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
            MRGSGDPR.getInstance().setup(activity, "100", "secret")
            // Declaring the callback over Any? lets the lambda keep whatever object arrives,
            // result or error; the unchecked cast only satisfies showAgreement's signature, since
            // generic types are erased at run time.
            val callback = BiConsumer<Any?, Any?> { result, error -> results += result ?: error }
            @Suppress("UNCHECKED_CAST")
            MRGSGDPR.getInstance().showAgreement(activity, callback as BiConsumer<Boolean, Boolean>)

            val dialog = waitFor { activity.fragmentManager.findFragmentByTag("MRGSGDPR") as GdprDialogFragment? }
            val webView: WebView = dialog.webView
            assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("Please accept the terms of use"))
            // advertising=1 in the accept URL is what the isAdvertisingAccepted assertion below
            // checks.
            shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "about:blank?action=accept&advertising=1")

            val result = waitFor { results.firstOrNull() } as MRGSGDRPShowResult
            assertEquals(MRGSGDRPShowResult.Reason.AGREEMENT_ACCEPTED, result.reason)
            // 2 is the gdprVersion from the server's reply, so the stored version is expected to
            // follow the server.
            assertEquals(2, MRGSGDPR.getInstance().getAgreedVersion(activity))
            assertTrue(MRGSGDPR.getInstance().getAcceptedAgreement(activity).isAdvertisingAccepted)
            // The regex needs mrgsgdpr to be followed by & or the end, so an action whose name
            // only starts with mrgsgdpr does not count; it is polled because the request can
            // arrive after the callback.
            waitFor { synchronized(requests) { requests.firstOrNull { Regex("action=mrgsgdpr(&|$)").containsMatchIn(it) } } }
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
