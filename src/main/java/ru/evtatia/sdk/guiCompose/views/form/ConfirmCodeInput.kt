/*
 * Draws a digit code as a row of bordered cells over a BasicTextField whose own text is never
 * drawn, since the decoration box never calls the inner text field. The caller owns the code, the
 * field only filters edits and reports the accepted ones, and a launched effect ties focus to the
 * enabled flag.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Matches only whole strings of digits, including the empty one, so deleting every digit is still
 * accepted.
 */
private val digits = Regex("\\d*")

/**
 * A confirmation code field: [codeLength] cells, digits only, no copy/paste menu. While
 * [nextEnabled] it holds the focus, else the keyboard is hidden. [onChange] gets each new code.
 */
@Composable
fun ConfirmCodeInputView(
    code: String,
    modifier: Modifier = Modifier,
    codeLength: Int,
    nextEnabled: Boolean = true,
    onChange: (String) -> Unit,
) {
    // Remembered so that the requester attached to the field stays the same one the effect below
    // uses across recompositions.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    CompositionLocalProvider(LocalTextToolbar provides HiddenTextToolbar.INSTANCE) {
        // The field is controlled and always shows code, so a rejected edit leaves the cells as
        // they were. With codeLength 4, "123" and "" pass, while "12345" and "12a" are dropped.
        BasicTextField(
            value = code,
            onValueChange = { if (it.length <= codeLength && digits.matches(it)) onChange(it) },
            modifier = modifier.focusRequester(focusRequester),
            enabled = nextEnabled,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            decorationBox = {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    repeat(codeLength) { index ->
                        Box(Modifier.size(40.dp, 48.dp).border(1.dp, MaterialTheme.colors.onSurface, RoundedCornerShape(8.dp)), Alignment.Center) {
                            // Cells past the code's end stay empty: code "12" with codeLength 4
                            // shows 1, 2 and two blank cells.
                            Text(code.getOrNull(index)?.toString().orEmpty(), style = MaterialTheme.typography.h6)
                        }
                    }
                }
            },
        )
    }
    // Runs again whenever nextEnabled or the keyboard controller changes, handing both, with the
    // requester, to requestFocusOrHide.
    LaunchedEffect(nextEnabled, keyboardController) { requestFocusOrHide(nextEnabled, focusRequester, keyboardController) }
}

/** The same field under the name and parameters that the two-factor screens use. */
@Composable
fun CodeInput(code: String, modifier: Modifier = Modifier, codeLength: Int, isEnabled: Boolean = true, onCodeChange: (String) -> Unit) =
    ConfirmCodeInputView(code, modifier, codeLength, isEnabled, onCodeChange)
