package ru.evtatia.sdk.guiCompose.views.text

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml

/** A text that is a link as a whole: a tap hands [text] to [onLinkClick]. */
@Composable
fun LinkedText(modifier: Modifier = Modifier, text: String, style: TextStyle, onLinkClick: (String) -> Unit) {
    Text(text, modifier.clickable { onLinkClick(text) }, style = style)
}

/** A text given as HTML (links, bold ...); nothing when there is none. */
@Composable
fun HtmlText(modifier: Modifier = Modifier, text: String?, style: TextStyle) {
    if (text != null) Text(AnnotatedString.fromHtml(text), modifier, style = style)
}
