/*
 * Walks a password recovery that goes straight to the new-password step. It checks that a password
 * breaking the rules, or not matching its repeat, is never sent, and that finishing after saving
 * starts AuthEntryActivity again for a plain login. The local server records each body sent to the
 * recovery password path in passwords. enter() fills both fields and presses save, and the test
 * checks passwords after each try. The last step reads the next started activity from the
 * Robolectric shadow and compares its Config extra.
 */
package ru.evtatia.sdk.auth.password.create

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.core.content.IntentCompat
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

/** Job 21, password: the recovery's new password must pass the rules; once saved, finishing starts the sign-in again. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w400dp-h800dp")
class PasswordCreateTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Bodies sent to the recovery password path, appended on the server thread.
     */
    private val passwords = mutableListOf<String>()

    /** The sign-in server's stand-in on 127.0.0.1: the recovery asks for a new password at once. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/v2/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val answer = when (exchange.requestURI.path) {
                "/api/v2/login" -> """{"process":{"step":"EnterLogin","id":"p1","expireAt":"2030-01-01T00:00:00+03:00"}}"""
                "/api/v2/login/p1/login" -> """{"process":{"step":"EnterPassword","id":"p1","expireAt":"2030-01-01T00:00:00+03:00"}}"""
                "/api/v2/password-recovery" -> """{"process":{"id":"r1","step":"SetPassword"}}"""
                "/api/v2/password-recovery/r1/password" -> """{"process":{"id":"r1","step":"Success"}}""".also { synchronized(passwords) { passwords += body } }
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
        compose.waitUntil(8_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Clears each field before typing because text input is added to what the field already holds.
     * It then presses save and waits for the UI to settle so the validation result is visible.
     */
    private fun enter(first: String, second: String) {
        compose.onNodeWithText("New password").performTextClearance()
        compose.onNodeWithText("New password").performTextInput(first)
        compose.onNodeWithText("Repeat the new password").performTextClearance()
        compose.onNodeWithText("Repeat the new password").performTextInput(second)
        compose.onNodeWithText("Save the password").performClick()
        compose.waitForIdle()
    }

    @Test
    fun aPasswordThatBreaksTheRulesIsNotSentThenFinishingSignsInAgain() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The flow starts as LOGIN_SBER, and the restarted Config must be this one with the
        // process type switched to LOGIN.
        val config = Config("client-1", processType = Config.ProcessType.LOGIN_SBER, apiHost = "http://127.0.0.1:${server.address.port}")
        ActivityScenario.launchActivityForResult<AuthEntryActivity>(EvtaTiaAuth.auth(context, config)).use { scenario ->
            waitFor("Phone or e-mail")
            compose.onNodeWithText("Phone or e-mail").performTextInput("user@example.com")
            compose.onNodeWithText("Continue").performClick()
            waitFor("Forgot password?")
            compose.onNodeWithText("Forgot password?").performClick()
            waitFor("Create a password")
            // This password differs from the later accepted one only by its capital letter, and
            // the test expects the rules to refuse it.
            enter("secret12", "secret12")
            // The refusal must show as an Error semantics property on the New password field.
            compose.onNode(hasText("New password") and SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)).assertIsDisplayed()
            // This password passes the rules, but the repeat differs, so nothing may be sent.
            enter("Secret12", "Secret13")
            assertEquals(0, passwords.size)
            enter("Secret12", "Secret12")
            waitFor("The password is saved")
            // Only the matching valid password was sent, and the body holds just that field.
            assertEquals(listOf("""{"password":"Secret12"}"""), passwords)
            // The success screen's Sign in button restarts the login.
            compose.onNodeWithText("Sign in").performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val next = shadowOf(activity).nextStartedActivityForResult.intent
                assertEquals(AuthEntryActivity::class.java.name, next.component?.className)
                val again = IntentCompat.getParcelableExtra(next, EvtaTiaAuth.EXTRA_CONFIG, Config::class.java)
                // The comparison relies on Config's equality, so every other field must come back
                // unchanged.
                assertEquals(config.copy(processType = Config.ProcessType.LOGIN), again)
            }
        }
    }
}
