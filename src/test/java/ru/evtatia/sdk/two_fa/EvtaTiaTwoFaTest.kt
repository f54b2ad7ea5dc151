/*
 * Runs the two-factor confirmation activity against TwoFaServer with PHONE_CALL and SMS as
 * options. It checks that PHONE_CALL opens first and that server.type records it, then switches to
 * SMS and checks type again. It enters a wrong code and sees the attempts message, asks for a
 * resend, and waits until three session-start requests are recorded. It then replaces the code
 * with the right one and expects the activity to finish with RESULT_OK.
 */
package ru.evtatia.sdk.two_fa

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 25: the confirmation opens the first way the server allows and offers the next; a wrong code shows its error, the code is sent again, the right one returns RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
class EvtaTiaTwoFaTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Each poll idles the main looper so that replies from the server are handled before the
     * screen is checked.
     */
    private fun waitForText(text: String) = compose.waitUntil(5_000) {
        shadowOf(Looper.getMainLooper()).idle()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun phoneCallThenSmsWrongResentAndRightCode() = TwoFaServer(options = listOf("PHONE_CALL", "SMS")).use { server ->
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Config here is the two-factor module's own class, and EvtaTiaTwoFa.confirm builds the
        // launch intent from it.
        ActivityScenario.launchActivityForResult<EntryPointActivity>(EvtaTiaTwoFa.confirm(context, Config("p1", server.host, "token", true, null))).use { scenario ->
            waitForText("Enter the code from the call")
            assertEquals("PHONE_CALL", server.type)
            compose.onNodeWithText("Get the code by SMS").performClick()
            waitForText("Enter the code from the SMS")
            assertEquals("SMS", server.type)

            // The code field is found by its test tag. This test expects "0000" to be refused with
            // an attempts count.
            compose.onNodeWithTag("SmsConfirmTestTags.smsCodeInput").performTextInput("0000")
            waitForText("Wrong code. 2 attempts left")
            compose.onNodeWithText("Send the code again").performClick()
            // Three session starts line up with the phone call, the switch to SMS and the resend,
            // so the resend must start a fresh session.
            compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); server.requests.count { it.startsWith("/auth/session/start") } == 3 }
            lateinit var activity: EntryPointActivity
            scenario.onActivity { activity = it }
            // Replacement swaps out "0000" instead of appending to it. No button is pressed, so a
            // full code must be submitted as soon as it is entered.
            compose.onNodeWithTag("SmsConfirmTestTags.smsCodeInput").performTextReplacement("1234")
            compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); activity.isFinishing }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        }
    }
}
