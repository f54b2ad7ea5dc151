/*
 * Checks that ConfirmCodeInputView with codeLength 4 passes on digits only and stops at four. The
 * value lives in Compose state that the callback updates, so each input is applied to the field's
 * current text. After "12", the "a" is dropped, "34" fills the value to "1234", and "5" is
 * refused.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The code field takes digits only, up to its length. */
@RunWith(RobolectricTestRunner::class)
class ConfirmCodeInputViewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun takesDigitsUpToTheLength() {
        // Compose state, so the view recomposes with each new value. A plain var would leave the
        // field showing old text, and the later inputs would be applied to the wrong value.
        var code by mutableStateOf("")
        // The activity is built directly, and the empty compose rule finds the content set on it.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ConfirmCodeInputView(code, Modifier.testTag("code"), codeLength = 4) { code = it }
        }
        compose.onNodeWithTag("code").performTextInput("12")
        compose.onNodeWithTag("code").performTextInput("a")
        assertEquals("12", code)
        compose.onNodeWithTag("code").performTextInput("34")
        // A fifth digit, past codeLength, leaves the value unchanged.
        compose.onNodeWithTag("code").performTextInput("5")
        assertEquals("1234", code)
    }
}
