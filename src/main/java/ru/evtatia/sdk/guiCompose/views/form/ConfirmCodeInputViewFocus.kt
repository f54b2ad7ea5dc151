/*
 * Moves focus to the given FocusRequester when enabled. Otherwise it hides the software keyboard,
 * or does nothing if no keyboard controller is available.
 */
package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

@OptIn(ExperimentalComposeUiApi::class)
internal fun requestFocusOrHide(
    enabled: Boolean,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?
) {
    if (enabled) {
        focusRequester.requestFocus()
    } else {
        keyboardController?.hide()
    }
}
