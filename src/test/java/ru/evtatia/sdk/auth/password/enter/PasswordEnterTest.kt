/*
 * Takes a login to its password step against a local server. The test checks that a wrong password
 * shows the tries left from the server and that the right one finishes the activity with the
 * access token. The login context answers the start and login calls and treats every other login
 * path as the password submission. A separate context answers the account lookup that follows a
 * successful sign-in. The test finishes by polling until the activity is finishing and reads its
 * result through the Robolectric shadow.
 */
package ru.evtatia.sdk.auth.password.enter

import android.app.Activity
import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.EvtaTiaAuth

/** Job 21, password: the login's password step refuses a wrong password with the tries left, then signs in. */
@RunWith(RobolectricTestRunner::class)
class PasswordEnterTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The sign-in server's stand-in on 127.0.0.1: the login asks for a password, "secret" is the right one. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // This context receives /api/v2/login and every path beneath it.
        createContext("/api/v2/login") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val answer = when (exchange.requestURI.path) {
                "/api/v2/login" -> """{"process":{"step":"EnterLogin","id":"p1","expireAt":"2030-01-01T00:00:00+03:00"}}"""
                "/api/v2/login/p1/login" -> """{"process":{"step":"EnterPassword","id":"p1","expireAt":"2030-01-01T00:00:00+03:00"}}"""
                else -> if ("\"secret\"" in body) """{"process":{"step":"Success","id":"p1","accessToken":"token-2"}}"""
                else """{"error":{"type":"InvalidPassword","attemptsLeft":2}}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        // A length of 0 makes HttpServer send the body chunked, so no length has to be counted.
        createContext("/api/v2/account") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write("""{"account":{"uid":"u1"}}""".toByteArray()) } }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun waitFor(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun wrongPasswordShowsTriesLeftThenTheRightOneSignsIn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val config = Config("client-1", apiHost = "http://127.0.0.1:${server.address.port}")
        ActivityScenario.launchActivityForResult<AuthEntryActivity>(EvtaTiaAuth.auth(context, config)).use { scenario ->
            waitFor("Phone or e-mail")
            compose.onNodeWithText("Phone or e-mail").performTextInput("user@example.com")
            compose.onNodeWithText("Continue").performClick()
            waitFor("Enter your password")
            // The password field is found by its label.
            compose.onNodeWithText("Password").performTextInput("wrong")
            compose.onNodeWithText("Log in").performClick()
            // The attemptsLeft of 2 from the error answer appears in the message.
            waitFor("Wrong password: 2 tries left")
            // Cleared first so the right password is not appended to the wrong one.
            compose.onNodeWithText("Password").performTextClearance()
            compose.onNodeWithText("Password").performTextInput("secret")
            compose.onNodeWithText("Log in").performClick()
            var activity: Activity? = null
            scenario.onActivity { activity = it }
            // Polls up to 50 times, about 5 seconds, letting the UI settle and sleeping 100 ms
            // while the activity is not yet finishing.
            for (i in 1..50) if (!activity!!.isFinishing) compose.waitForIdle().also { Thread.sleep(100) }
            assertTrue(activity!!.isFinishing)
            // The result is read through the shadow because the scenario is still open.
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals("token-2", shadowOf(activity).resultIntent.getStringExtra(EvtaTiaAuth.EXTRA_ACCESS_TOKEN))
        }
    }
}
