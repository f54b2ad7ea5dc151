/*
 * Takes a phone login to its SMS-code step against a local server. The test checks that a wrong
 * code shows an error, that the code can be sent again only after the resend timer ends, and that
 * the right code finishes with the access token. Each login or resend answer sets nextResendFrom 2
 * seconds ahead, and resends counts the resend calls. waitFor requires exactly one matching node,
 * which lets the test tell the countdown from the plain resend label. The end polls until the
 * activity is finishing and reads its result through the shadow.
 */
package ru.evtatia.sdk.auth.phone.confirm

import android.app.Activity
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.OffsetDateTime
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

/** Job 21, phone: the login's SMS-code step refuses a wrong code, resends after the timer, then signs in. */
@RunWith(RobolectricTestRunner::class)
class PhoneConfirmTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Counts resend calls; incremented on the server thread.
     */
    private var resends = 0

    /** The sign-in server's stand-in on 127.0.0.1: a phone login asks for the SMS code, "123456" is the right one. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/v2/login") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            // Built for every request, so the login answer and each resend set a new resend time 2
            // seconds ahead.
            val confirm = """{"process":{"step":"ConfirmPhone","id":"p1","expireAt":"2030-01-01T00:00:00+03:00","phone":"+7 999 000-11-22","nextResendFrom":"${OffsetDateTime.now().plusSeconds(2)}"}}"""
            val answer = when (exchange.requestURI.path) {
                "/api/v2/login" -> """{"process":{"step":"EnterLogin","id":"p1","expireAt":"2030-01-01T00:00:00+03:00"}}"""
                "/api/v2/login/p1/login" -> confirm
                "/api/v2/login/p1/phone/resend" -> confirm.also { resends++ }
                else -> if ("\"123456\"" in body) """{"process":{"step":"Success","id":"p1","accessToken":"token-3"}}"""
                else """{"error":{"type":"InvalidCode"}}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        // A length of 0 makes HttpServer send the account body chunked.
        createContext("/api/v2/account") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write("""{"account":{"uid":"u1"}}""".toByteArray()) } }
        start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Waits until exactly one node matches. With substring off, a text like "Send the code again"
     * matches only while the countdown wording is gone.
     */
    private fun waitFor(text: String, substring: Boolean = true) =
        compose.waitUntil(8_000) { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().size == 1 }

    /**
     * The code field is found by its test tag. The test never presses a confirm button, so a full
     * code is expected to be submitted as it is entered.
     */
    private fun enterCode(code: String) =
        compose.onNode(hasTestTag("PhoneConfirmTestTags.smsCodeInput")).performTextInput(code)

    @Test
    fun wrongCodeShowsItsErrorResendAfterTheTimerThenTheRightCodeSignsIn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val config = Config("client-1", apiHost = "http://127.0.0.1:${server.address.port}")
        ActivityScenario.launchActivityForResult<AuthEntryActivity>(EvtaTiaAuth.auth(context, config)).use { scenario ->
            waitFor("Phone or e-mail")
            compose.onNodeWithText("Phone or e-mail").performTextInput("+79990001122")
            compose.onNodeWithText("Continue").performClick()
            waitFor("We sent it to +7 999 000-11-22")
            // The countdown is shown right after the code is sent.
            waitFor("Send the code again in")
            enterCode("111111")
            // The wrong code gets InvalidCode, shown as the generic error.
            waitFor("Something went wrong")
            // After the 2-second timer the label loses its countdown, and the link becomes usable.
            waitFor("Send the code again", substring = false)
            // No resend may have been sent before the timer ran out.
            assertEquals(0, resends)
            compose.onNodeWithText("Send the code again").performSemanticsAction(SemanticsActions.OnClick)
            // The resend answer restarts the countdown.
            waitFor("Send the code again in")
            assertEquals(1, resends)
            enterCode("123456")
            var activity: Activity? = null
            scenario.onActivity { activity = it }
            // Polls up to 50 times, about 5 seconds, letting the UI settle and sleeping 100 ms
            // until the activity is finishing.
            for (i in 1..50) if (!activity!!.isFinishing) compose.waitForIdle().also { Thread.sleep(100) }
            assertTrue(activity!!.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals("token-3", shadowOf(activity).resultIntent.getStringExtra(EvtaTiaAuth.EXTRA_ACCESS_TOKEN))
        }
    }
}
