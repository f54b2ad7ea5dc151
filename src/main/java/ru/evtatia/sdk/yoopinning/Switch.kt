package ru.evtatia.sdk.yoopinning

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** A labelled switch: [text] beside it, [onChange] gets the new value. */
@Composable
fun Switch(text: String, modifier: Modifier = Modifier, checked: Boolean, enabled: Boolean = true, textStyle: TextStyle, onChange: (Boolean) -> Unit) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text, Modifier.weight(1f), style = textStyle)
        androidx.compose.material3.Switch(checked, onChange, enabled = enabled)
    }
}

/** The switch under the name the e-mail code screen calls: [title] beside it, [onClick] on each change. */
@Composable
fun ToggleItem(title: String, modifier: Modifier = Modifier, checked: Boolean, enabled: Boolean, style: TextStyle, onClick: () -> Unit) =
    Switch(title, modifier, checked, enabled, style) { onClick() }
