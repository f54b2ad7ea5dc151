package ru.evtatia.sdk.guiCompose.views.text

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** A text that is a link as a whole: a tap hands [text] to [onLinkClick]. */
@Composable
fun LinkedText(modifier: Modifier = Modifier, text: String, style: TextStyle, onLinkClick: (String) -> Unit) {
    Text(text, modifier.clickable { onLinkClick(text) }, style = style)
}
