/*
 * Launches AdditionalInfoActivity with an intent carrying its parameters, built with d_2, under
 * ADDITIONAL_INFO_PARAMS. It checks that both strings are shown and that the node described as
 * "close" finishes the activity.
 */
package ru.evtatia.sdk.kassa.payments.contract.additional_info

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 26: the additional-info screen, started as the payment instructions start it. */
@RunWith(RobolectricTestRunner::class)
class AdditionalInfoActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun showsTheParametersAndCloses() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AdditionalInfoActivity::class.java)
            .putExtra("ADDITIONAL_INFO_PARAMS", d_2("Payment by SBP", "Confirm the payment in your bank's app."))
        ActivityScenario.launch<AdditionalInfoActivity>(intent).use { scenario ->
            compose.onNodeWithText("Payment by SBP").assertExists()
            compose.onNodeWithText("Confirm the payment in your bank's app.").assertExists()
            lateinit var activity: AdditionalInfoActivity
            scenario.onActivity { activity = it }
            // The close control is found by its content description, because it carries no text.
            compose.onNodeWithContentDescription("close").performClick()
            // isFinishing is checked right after the click, without idling the looper, so the
            // finish must happen within the click handling.
            assertTrue(activity.isFinishing)
        }
    }
}
