/*
 * Runs the sign-in activity from EvtaTiaAuth.auth against a local HttpServer whose answers map
 * gives one JSON reply per path. The Compose screens are driven through an empty compose rule.
 * Each test changes the answers before or during the run to steer the flow. A missing start answer
 * gives an error screen. An error body for the login step gives the failure screen. The default
 * answers end with RESULT_OK carrying the access token. Each request's path and body are recorded
 * in order for the last check.
 */
package ru.evtatia.sdk.auth

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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

/** Job 21: auth(context, config) opens the sign-in, which goes on as the server answers and returns its result. */
@RunWith(RobolectricTestRunner::class)
class EvtaTiaAuthTest {
    /**
     * An empty compose rule is used because ActivityScenario, not the rule, launches the activity.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The sign-in server's stand-in on 127.0.0.1: each path answers one process step. */
    private val requests = mutableListOf<String>()
    /**
     * A concurrent map is used because tests edit answers while server threads read them.
     */
    private val answers = java.util.concurrent.ConcurrentHashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The default chain: the start request returns process p1 at EnterLogin, p1's login step
        // returns Success with token-1, and the account request returns a uid.
        answers.putAll(mapOf(
            "/api/v2/login" to """{"process":{"step":"EnterLogin","id":"p1","expireAt":"2030-01-01T00:00:00+03:00"}}""",
            "/api/v2/login/p1/login" to """{"process":{"step":"Success","id":"p1","accessToken":"token-1"}}""",
            "/api/v2/account" to """{"account":{"uid":"u1"}}"""
        ))
        createContext("/") { exchange ->
            synchronized(requests) { requests += exchange.requestURI.path + " " + exchange.requestBody.readBytes().decodeToString() }
            val answer = answers[exchange.requestURI.path]
            // A path with no answer gets 404 and {"error":{}}.
            val bytes = (answer ?: """{"error":{}}""").toByteArray()
            exchange.sendResponseHeaders(if (answer != null) 200 else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun open(): ActivityScenario<AuthEntryActivity> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // apiHost sends every request to the local server. launchActivityForResult keeps the
        // result code and data readable through the scenario.
        return ActivityScenario.launchActivityForResult(EvtaTiaAuth.auth(context, Config("client-1", apiHost = "http://127.0.0.1:${server.address.port}")))
    }

    /**
     * Each poll runs the main looper and then looks for any node with the text. It fails after
     * five seconds.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aRefusedStartShowsTheErrorAndTriesAgain() {
        // With the start answer removed, the first request gets 404 and the error screen appears.
        // The answer is put back before the click, so the retry reaches the Sign in screen.
        val start = answers.remove("/api/v2/login")!!
        open().use {
            waitFor("Try again")
            answers["/api/v2/login"] = start
            compose.onNodeWithText("Try again").performClick()
            waitFor("Sign in")
        }
    }

    @Test
    fun aProcessErrorEndsAtTheFailureScreenWhichClosesCancelled() {
        // A ContactTechnicalSupport error on the login step is expected to show the support
        // message.
        answers["/api/v2/login/p1/login"] = """{"error":{"type":"ContactTechnicalSupport"}}"""
        open().use { scenario ->
            lateinit var activity: AuthEntryActivity
            scenario.onActivity { activity = it }
            waitFor("Sign in")
            compose.onNodeWithText("Phone or e-mail").performTextInput("user@example.com")
            compose.onNodeWithText("Continue").performClick()
            waitFor("Please write to the support service")
            compose.onNodeWithText("Close").performClick()
            // The result is read only once the activity is finishing.
            compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); activity.isFinishing }
            assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
        }
    }

    @Test
    fun signInGoesOnAsTheServerAnswersAndReturnsTheToken() {
        open().use { scenario ->
            lateinit var activity: AuthEntryActivity
            // onActivity runs on the main thread. The activity is kept so that later polls can
            // read isFinishing.
            scenario.onActivity { activity = it; assertEquals("client-1", it.n.value?.clientId) }
            waitFor("Sign in")
            compose.onNodeWithText("Phone or e-mail").performTextInput("user@example.com")
            compose.onNodeWithText("Continue").performClick()
            // No further screen is driven: the Success answer alone should finish the activity.
            compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); activity.isFinishing }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            assertEquals("token-1", scenario.result.resultData.getStringExtra(EvtaTiaAuth.EXTRA_ACCESS_TOKEN))
            assertEquals("LOGIN", scenario.result.resultData.getStringExtra(EvtaTiaAuth.EXTRA_PROCESS_TYPE))
        }
        // This is checked after the scenario closes. The list must hold exactly these three
        // requests in order, so a retried or extra request fails the test.
        assertEquals(
            listOf("/api/v2/login {\"clientId\":\"client-1\"}", "/api/v2/login/p1/login {\"value\":\"user@example.com\"}", "/api/v2/account {\"token\":\"token-1\"}"),
            requests
        )
    }
}
