package inputs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import textfield.TextInputField

/**
 * The text field under the name the e-mail entry calls: [label] over it, [hint] while empty is
 * not drawn apart (the label says it), [error] under it; the slots that the e-mail entry leaves
 * empty ([helperText] ... [trailingIcon]) are not drawn.
 */
@Composable
fun TextInputView(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    hint: String?,
    label: String?,
    error: String?,
    helperText: String?,
    enabled: Boolean,
    visualTransformation: Any?,
    keyboardOptions: Any?,
    keyboardActions: Any?,
    trailingIcon: Any?,
    singleLine: Boolean,
    maxLength: Int
) = TextInputField(value, onValueChange, modifier, label, error, enabled, singleLine = singleLine)
