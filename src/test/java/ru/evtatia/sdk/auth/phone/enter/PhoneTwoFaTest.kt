/*
 * Checks that a registration whose phone step returns Require2faPhone starts the two-factor entry
 * activity for result, then moves on once that result comes back. A local HTTP server answers by
 * path: the login ends in a Failure step, registration starts with SetPhone, entering the phone
 * asks for two-factor process "a1", and the registration itself returns SetPassword. The test
 * captures the started intent through the Robolectric shadow of the entry activity and checks its
 * target class and process id. It then feeds RESULT_OK back and waits for the password screen.
 */
package ru.evtatia.sdk.auth.phone.enter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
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
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.EvtaTiaAuth
import ru.evtatia.sdk.two_fa.EntryPointActivity

/** Issue 11, phone: the server asks a registration's number to be confirmed; the two-factor confirmation opens and its result moves the registration on. */
@RunWith(RobolectricTestRunner::class)
class PhoneTwoFaTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The sign-in server's stand-in on 127.0.0.1: an outside account registers; its number needs the two-factor process "a1". */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Answers are fixed per path and ignore request bodies, so any typed number reaches
        // Require2faPhone.
        createContext("/api/v2/") { exchange ->
            val answer = when (exchange.requestURI.path) {
                "/api/v2/login" -> """{"process":{"step":"EnterLogin","id":"p1","expireAt":"2030-01-01T00:00:00+03:00"}}"""
                "/api/v2/login/p1/login" -> """{"process":{"step":"Failure","id":"p1","error":{"type":"OauthAccountNotConnected","service":"Esia"}}}"""
                "/api/v2/registration" -> """{"process":{"step":"SetPhone","id":"r1","addToBackStack":true,
                    "countryCallingCodes":[{"countryCode":"RU","callingCode":"7","title":"Russia"}]}}"""
                "/api/v2/registration/r1/phone/enter" -> """{"process":{"step":"Require2faPhone","id":"r1","addToBackStack":true,"authProcessId":"a1"}}"""
                "/api/v2/registration/r1" -> """{"process":{"step":"SetPassword","id":"r1","addToBackStack":true}}"""
                else -> """{"serverTime":"2026-01-01T00:00:00+03:00"}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun waitFor(text: String) =
        compose.waitUntil(8_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theConfirmationOpensAndItsResultOpensThePasswordStep() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val config = Config("client-1", apiHost = "http://127.0.0.1:${server.address.port}")
        ActivityScenario.launchActivityForResult<AuthEntryActivity>(EvtaTiaAuth.auth(context, config)).use { scenario ->
            lateinit var activity: AuthEntryActivity
            // The activity is captured inside onActivity so that its shadow can be read later on
            // the test thread.
            scenario.onActivity { activity = it }
            waitFor("Phone or e-mail")
            compose.onNodeWithText("Phone or e-mail").performTextInput("user@example.com")
            compose.onNodeWithText("Continue").performClick()
            waitFor("Create an account")
            compose.onNodeWithText("Create an account").performClick()
            waitFor("Enter your phone number")
            compose.onNode(hasSetTextAction()).performTextInput("9990001122")
            compose.onNodeWithText("Get the code").performClick()
            val started = shadowOf(activity)
            // The two-factor activity is started only after a network reply is handled on the main
            // looper. So each poll idles the looper by hand until a started-for-result intent is
            // queued, and peek leaves that intent in place for the next line to take.
            compose.waitUntil(8_000) { shadowOf(Looper.getMainLooper()).idle(); started.peekNextStartedActivityForResult() != null }
            val intent = started.nextStartedActivityForResult.intent
            assertEquals(EntryPointActivity::class.java.name, intent.component?.className)
            // The extra is read as the two-factor module's own Config, a different class from the
            // auth Config imported above, which is why the name is written in full.
            assertEquals("a1", intent.getParcelableExtra("config", ru.evtatia.sdk.two_fa.Config::class.java)?.processId)
            // Delivers the result to the entry activity as if the two-factor screen had finished
            // with RESULT_OK and an empty intent.
            started.receiveResult(intent, Activity.RESULT_OK, Intent())
            waitFor("Create a password")
        }
    }
}
