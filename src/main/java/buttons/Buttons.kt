package buttons

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import button.ActionButton

/** The screen's main action: a filled button that shows a progress wheel while [isProgress]. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, text: String, isProgress: Boolean = false, enabled: Boolean = true, onClick: () -> Unit) =
    ActionButton(modifier, text, isProgress, enabled, onClick)

/** A secondary action: a text-only button. */
@Composable
fun FlatButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    TextButton(onClick, modifier) { Text(text) }
}

/** The main action under the name the e-mail entry calls: [text], a progress wheel while [isProgress]. */
@Composable
fun StyledButton(text: String, modifier: Modifier, isProgress: Boolean, enabled: Boolean, onClick: () -> Unit) =
    ActionButton(modifier, text, isProgress, enabled, onClick)
