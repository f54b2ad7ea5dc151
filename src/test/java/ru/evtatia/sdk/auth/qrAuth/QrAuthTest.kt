/*
 * Tests the QR-code sign-in confirmation screen opened with a QR id and an access token. A local
 * HTTP server records each request's path and body. It returns a fixed info text for every call
 * except the accept call, whose body comes from the mutable accept field, so each test picks
 * success or an error. allowAndClose waits for the info, taps Allow, waits for the outcome text,
 * taps Close and returns the activity's result code.
 */
package ru.evtatia.sdk.auth.qrAuth

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.EvtaTiaAuth

/** Job 23: the QR-code sign-in shows what the other device asks for and, confirmed, its success or failure as the stand-in server answers. */
@RunWith(RobolectricTestRunner::class)
class QrAuthTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Holds "path body" for each request in arrival order. The success test compares the whole
     * list, so any extra call fails it.
     */
    private val requests = mutableListOf<String>()
    /**
     * The default "{}" is the answer the success test relies on. The field is read only when the
     * accept request arrives, so setting it before open is enough.
     */
    private var accept = "{}"
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/v2/signIn/") { exchange ->
            synchronized(requests) { requests += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString() }
            val bytes = (if (exchange.requestURI.path.endsWith("/accept")) accept else """{"info":"Chrome on Windows, Moscow"}""").toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Advances the main looper clock by 20 ms and runs due tasks, so that posted and short delayed
     * work runs on every poll.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))

    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { idle(); compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The screen is launched for result so that scenario.result can be read after it finishes.
     */
    private fun open() = ActivityScenario.launchActivityForResult<AuthEntryActivity>(EvtaTiaAuth.qrAuth(
        ApplicationProvider.getApplicationContext<Context>(),
        Config("client-1", apiHost = "http://127.0.0.1:${server.address.port}", accessToken = "token-1"),
        "qr-1"
    ))

    private fun allowAndClose(scenario: ActivityScenario<AuthEntryActivity>, shown: String): Int {
        lateinit var activity: AuthEntryActivity
        scenario.onActivity { activity = it }
        waitFor("Chrome on Windows, Moscow")
        compose.onNodeWithText("Allow").performClick()
        waitFor(shown)
        compose.onNodeWithText("Close").performClick()
        // scenario.result is only available once the activity finishes, so the wait on isFinishing
        // must come first.
        compose.waitUntil(5_000) { idle(); activity.isFinishing }
        return scenario.result.resultCode
    }

    @Test
    fun theConfirmedSignInShowsItsSuccess() {
        open().use { assertEquals(Activity.RESULT_OK, allowAndClose(it, "The other device is signed in")) }
        // Both calls send the Config's access token in a JSON body, with info strictly before
        // accept.
        assertEquals(listOf("/api/v2/signIn/qr-1/info {\"token\":\"token-1\"}", "/api/v2/signIn/qr-1/accept {\"token\":\"token-1\"}"), requests)
    }

    @Test
    fun aRefusedSignInShowsTheFailure() {
        accept = """{"error":{"type":"QrCodeExpired"}}"""
        open().use { assertEquals(Activity.RESULT_CANCELED, allowAndClose(it, "The sign-in is not confirmed")) }
    }
}
