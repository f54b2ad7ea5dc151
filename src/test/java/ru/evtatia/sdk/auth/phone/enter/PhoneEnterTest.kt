/*
 * Drives the password-recovery phone step end to end under Robolectric, against a local HTTP
 * server that answers the sign-in and recovery endpoints by path. The test types a login, opens
 * recovery and submits a too-short number, then waits for the error text. It then clears the
 * field, submits a formatted number and waits for the SMS-code screen. The server handler runs on
 * its own thread and records each phone-set request body in a shared list, which the test reads at
 * the end to count submissions.
 */
package ru.evtatia.sdk.auth.phone.enter

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.EvtaTiaAuth

/** Job 21, phone: the password recovery asks for the phone number; a malformed one is refused, then the SMS code step opens. */
@RunWith(RobolectricTestRunner::class)
class PhoneEnterTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Holds the body of every phone-set request. It is appended under a lock because the server's
     * handler thread writes to it while the test thread reads it.
     */
    private val numbers = mutableListOf<String>()

    /** The sign-in server's stand-in on 127.0.0.1: the recovery asks for the number, "9990001122" is a well-formed one. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Every path under the prefix lands here. Unknown paths get a server-time body, so any
        // other request the flow makes still gets a 200.
        createContext("/api/v2/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val answer = when (exchange.requestURI.path) {
                "/api/v2/login" -> """{"process":{"step":"EnterLogin","id":"p1","expireAt":"2030-01-01T00:00:00+03:00"}}"""
                "/api/v2/login/p1/login" -> """{"process":{"step":"EnterPassword","id":"p1","expireAt":"2030-01-01T00:00:00+03:00"}}"""
                "/api/v2/password-recovery" -> """{"process":{"id":"r1","step":"SetPhone"}}"""
                "/api/v2/password-recovery/r1/phone/set" -> body.also { synchronized(numbers) { numbers += it } }.let {
                    // The check looks for the quoted ten-digit string in the JSON body. So "+7 999
                    // 000-11-22" passes only if the app sends it reduced to those digits, while
                    // "12" gets the InvalidPhone error.
                    if ("\"9990001122\"" in it) """{"process":{"id":"r1","step":"ConfirmPhone"}}""" else """{"error":{"type":"InvalidPhone"}}"""
                }
                else -> """{"serverTime":"2026-01-01T00:00:00+03:00"}"""
            }.toByteArray()
            // The length is declared in bytes before writing, so the body written next must be
            // exactly answer.size bytes.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Polls for up to 8 seconds for any node containing the text as a substring, because each
     * screen appears only after a network reply handled off the test thread.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(8_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aMalformedNumberIsRefusedThenTheSmsCodeStepOpens() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Binding port 0 above chose a free port, so the host is built from the port the server
        // actually got.
        val config = Config("client-1", apiHost = "http://127.0.0.1:${server.address.port}")
        ActivityScenario.launchActivityForResult<AuthEntryActivity>(EvtaTiaAuth.auth(context, config)).use {
            waitFor("Phone or e-mail")
            compose.onNodeWithText("Phone or e-mail").performTextInput("user@example.com")
            compose.onNodeWithText("Continue").performClick()
            waitFor("Forgot password?")
            compose.onNodeWithText("Forgot password?").performClick()
            waitFor("Enter your phone number")
            // The phone input is found by its set-text action rather than by a label. The same
            // node handle is reused for clearing and retyping.
            val field = compose.onNode(hasSetTextAction())
            field.performTextInput("12")
            compose.onNodeWithText("Get the code").performClick()
            waitFor("Something went wrong")
            field.performTextClearance()
            field.performTextInput("+7 999 000-11-22")
            compose.onNodeWithText("Get the code").performClick()
            waitFor("We sent it to 9990001122")
            // Two bodies are expected: the refused number and the accepted one. An extra submit
            // would make this three.
            assertEquals(2, numbers.size)
        }
    }
}
