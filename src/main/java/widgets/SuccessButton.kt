package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import button.ActionButton

/** A screen's confirming action: a filled button. */
@Composable
fun SuccessButton(text: String, modifier: Modifier = Modifier, isEnabled: Boolean = true, onClick: () -> Unit) =
    ActionButton(modifier, text, enabled = isEnabled, onClick = onClick)
