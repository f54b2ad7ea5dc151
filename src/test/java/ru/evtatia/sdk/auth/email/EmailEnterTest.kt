/*
 * Runs two flows through AuthEntryActivity against a local server whose answer depends on the path
 * and, for some paths, on the body. The first is an enrollment's e-mail entry; the second is a
 * password recovery's e-mail code. Bodies sent to the enrollment e-mail path are recorded in
 * emails and resend calls are counted in resends, and the tests assert on both. Every answer has
 * status 200, so refusals come only as error objects in the body. Both tests pass the login screen
 * first and then wait with waitFor, which matches any node containing the text.
 */
package ru.evtatia.sdk.auth.email

import android.content.Context
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.OffsetDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.EvtaTiaAuth

/** Job 21, e-mail: an enrollment's e-mail entry and a password recovery's e-mail code, as the router opens them. */
@RunWith(RobolectricTestRunner::class)
class EmailEnterTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Every body sent to the enrollment e-mail path, whether refused or accepted.
     */
    private val emails = mutableListOf<String>()
    /**
     * Incremented on the server thread each time the recovery e-mail resend path is hit.
     */
    private var resends = 0

    /** The sign-in server's stand-in on 127.0.0.1: "user@" enrolls, "taken@example.com" is taken; "known@" recovers its password by the code "123456". */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The /api/v2/ context receives every API path, and the when below picks by exact
        // equality, so its branch order does not matter.
        createContext("/api/v2/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val answer = when (exchange.requestURI.path) {
                "/api/v2/login" -> """{"process":{"step":"EnterLogin","id":"p1","expireAt":"2030-01-01T00:00:00+03:00"}}"""
                "/api/v2/login/p1/login" -> if ("known@" in body) """{"process":{"step":"EnterPassword","id":"p1","expireAt":"2030-01-01T00:00:00+03:00"}}"""
                    else """{"error":{"type":"AccountNotFound"}}"""
                "/api/v2/password-recovery/r1/email/resend" -> recovery().also { resends++ }
                "/api/v2/password-recovery" -> recovery()
                "/api/v2/password-recovery/r1/email" ->
                    if ("\"123456\"" in body) """{"process":{"id":"r1","step":"SetPassword"}}""" else """{"error":{"type":"InvalidCode"}}"""
                "/api/v2/login/p1/enrollment" -> """{"process":{"id":"e1","step":"SetEmail"}}"""
                "/api/v2/enrollment/e1/email" -> body.also { synchronized(emails) { emails += it } }.let {
                    // A body naming the taken address gets EmailAlreadyTaken; any other moves the
                    // enrollment to SetPassword.
                    if ("taken@" in it) """{"error":{"type":"EmailAlreadyTaken"}}""" else """{"process":{"id":"e1","step":"SetPassword"}}"""
                }
                else -> """{"serverTime":"2026-01-01T00:00:00+03:00"}"""
            }.toByteArray()
            // Every answer is sent with status 200, including error objects and the serverTime
            // reply for unlisted paths.
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }

    /**
     * Computes nextResendFrom as now plus 2 seconds on each call. The resend link should therefore
     * unlock about 2 seconds after each recovery or resend answer, and a resend restarts that
     * timer.
     */
    private fun recovery() = """{"process":{"id":"r1","step":"ConfirmEmail","email":"known@example.com","expireAt":"2030-01-01T00:00:00+03:00",
        "nextResendFrom":"${OffsetDateTime.now().plusSeconds(2)}"}}"""

    @After
    fun stop() = server.stop(0)

    private fun waitFor(text: String) =
        compose.waitUntil(8_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aMalformedAddressIsNotSentATakenOneIsRefusedThenTheNextStepOpens() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Auto-enrollment is on, so the login's AccountNotFound leads into enrollment, which asks
        // for an e-mail.
        val config = Config("client-1", apiHost = "http://127.0.0.1:${server.address.port}", enableAutoEnrollment = true)
        ActivityScenario.launchActivityForResult<AuthEntryActivity>(EvtaTiaAuth.auth(context, config)).use {
            waitFor("Phone or e-mail")
            compose.onNodeWithText("Phone or e-mail").performTextInput("user@example.com")
            compose.onNodeWithText("Continue").performClick()
            waitFor("Enter your e-mail")
            // The e-mail field is located as the node that accepts text input.
            val field = compose.onNode(hasSetTextAction())
            // An address lacking a dotted domain must keep Send the code disabled, and no request
            // may be sent for it.
            field.performTextInput("user@example")
            compose.onNodeWithText("Send the code").assertIsNotEnabled()
            field.performTextClearance()
            field.performTextInput("taken@example.com")
            compose.onNodeWithText("Send the code").assertIsEnabled().performClick()
            // The EmailAlreadyTaken refusal is expected to show as the generic error text.
            waitFor("Something went wrong")
            field.performTextClearance()
            field.performTextInput("new@example.com")
            compose.onNodeWithText("Send the code").performClick()
            waitFor("Create a password")
            // Two e-mails are recorded, the taken one and the accepted one; the malformed one
            // never reached the server.
            assertEquals(2, emails.size)
        }
    }

    @Test
    fun aWrongEmailCodeShowsItsErrorTheCodeIsSentAgainAfterTheTimerThenTheRightOneMovesOn() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Without auto-enrollment, the known@ login answers EnterPassword, which offers the
        // recovery link.
        val config = Config("client-1", apiHost = "http://127.0.0.1:${server.address.port}")
        ActivityScenario.launchActivityForResult<AuthEntryActivity>(EvtaTiaAuth.auth(context, config)).use {
            waitFor("Phone or e-mail")
            compose.onNodeWithText("Phone or e-mail").performTextInput("known@example.com")
            compose.onNodeWithText("Continue").performClick()
            waitFor("Forgot password?")
            compose.onNodeWithText("Forgot password?").performClick()
            waitFor("Code sent to known@example.com")
            compose.onNode(hasSetTextAction()).performTextInput("111111")
            compose.onNodeWithText("Confirm").performClick()
            // A wrong code gets InvalidCode, shown as the generic error.
            waitFor("Something went wrong")
            // Exact text appears only once the 2-second timer from the recovery answer has run out
            // and the countdown wording is gone.
            compose.waitUntil(8_000) { compose.onAllNodes(hasText("Send the code again")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Send the code again").performSemanticsAction(SemanticsActions.OnClick)
            // The resend answer carries a fresh nextResendFrom, so the countdown is back.
            waitFor("Send the code again in")
            // Exactly one resend call reached the server.
            assertEquals(1, resends)
            compose.onNode(hasSetTextAction()).performTextInput("123456")
            compose.onNodeWithText("Confirm").performClick()
            waitFor("Create a password")
        }
    }
}
