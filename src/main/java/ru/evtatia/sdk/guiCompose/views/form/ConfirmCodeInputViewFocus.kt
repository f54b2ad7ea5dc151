package ru.evtatia.sdk.guiCompose.views.form

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.o_2
import androidx.compose.ui.platform.j2_2

@OptIn(ExperimentalComposeUiApi::class)
internal fun requestFocusOrHide(
    enabled: Boolean,
    focusRequester: o_2,
    keyboardController: j2_2?
) {
    // Only one branch runs; with a null controller the disabled case does nothing.
    if (enabled) {
        focusRequester.b()
    } else {
        keyboardController?.a()
    }
}
