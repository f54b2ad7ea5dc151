package field

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import textfield.TextInputField

/** A text field holding [state], labelled [hint], with [error] under it. */
@Composable
fun Field(state: String, onChange: (String) -> Unit, modifier: Modifier = Modifier, hint: String, error: String?, enabled: Boolean, singleLine: Boolean) =
    TextInputField(state, onChange, modifier, hint, error, enabled, singleLine = singleLine)
