/*
 * Sends a bmlink click-proxy URI through BuiltInDeeplinkProcessor against a local HttpServer. It
 * checks which URI the app opens and which paths the server saw. A redirect on the primary URL
 * leads to opening its Location target and then a hit on the tracking URL. A failed primary URL
 * leads to opening the fallback, with no tracking hit. Each test instance builds its own server
 * and hits list, and stop() shuts that server down afterwards.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import io.bidmachine.util.Result2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** A creative's click link (bmlink) through the ad server's click proxy, a stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class ClickDeeplinkTest {

    /**
     * A copy-on-write list is used because server threads add paths while the test thread reads
     * them.
     */
    private val hits = CopyOnWriteArrayList<String>()
    /**
     * Port 0 lets the system pick a free port, which host reads back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            hits.add(path)
            // /click answers 302 with a store Location. /gone answers 404 with no extra header.
            // Any other path answers 200 with an empty body.
            when (path) {
                "/click" -> exchange.responseHeaders.add("Location", "market://details?id=com.example.game")
                "/gone" -> Unit
                else -> exchange.responseHeaders.add("Content-Length", "0")
            }
            // A length of -1 tells HttpExchange that no response body follows.
            exchange.sendResponseHeaders(if (path == "/click") 302 else if (path == "/gone") 404 else 200, -1)
            exchange.close()
        }
        start()
    }
    private val host = "http://127.0.0.1:${server.address.port}"

    /**
     * stop(0) frees the port at once, without waiting for open exchanges.
     */
    @After
    fun stop() = server.stop(0)

    private fun click(primary: String, fallback: String): Pair<Result2?, Uri?> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Both the primary URL and the tracking URL point at the local server. The fallback is
        // passed through as given.
        val link = Uri.parse("bmlink://clickproxy").buildUpon()
            .appendQueryParameter("primaryUrl", "$host$primary")
            .appendQueryParameter("primaryTrackingUrl", "$host/track")
            .appendQueryParameter("fallbackUrl", fallback)
            .build()
        val processor = BuiltInDeeplinkProcessor()
        assertTrue(processor.canProcess(link))
        var result: Result2? = null
        // The result comes back later. The loop runs the main looper's pending tasks every 20 ms
        // for up to five seconds and stops as soon as the callback has fired.
        processor.process(app, link) { result = it }
        val deadline = System.currentTimeMillis() + 5_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The opened URI is null if no activity was started.
        return result to shadowOf(app).nextStartedActivity?.data
    }

    @Test
    fun clickProxyRedirectOpensStoreAndTracks() {
        val (result, opened) = click("/click", "https://example.com/fallback")
        assertEquals(true, result?.success)
        assertEquals(Uri.parse("market://details?id=com.example.game"), opened)
        val deadline = System.currentTimeMillis() + 5_000
        // The tracking hit can arrive after the result, so the test waits for it. The list then
        // has to be exactly /click followed by /track.
        while ("/track" !in hits && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(listOf("/click", "/track"), hits)
    }

    @Test
    fun failedClickProxyOpensFallback() {
        val (result, opened) = click("/gone", "https://example.com/fallback")
        assertEquals(true, result?.success)
        assertEquals(Uri.parse("https://example.com/fallback"), opened)
        // Only the failed primary path was requested, so no tracking hit happened.
        assertEquals(listOf("/gone"), hits)
    }
}
