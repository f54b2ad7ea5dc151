/*
 * Draws one row with the painter as an icon and the title 16 dp after it, both vertically centred,
 * inside 16 dp of padding on every side.
 */
package items

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** A list row: the [imageRequest] icon and [title]. */
@Composable
fun ItemVectorFadeDetailView(title: String, imageRequest: Painter) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // A null description leaves the icon out of accessibility output; only the title text is
        // read.
        Icon(imageRequest, contentDescription = null)
        Text(title, Modifier.padding(start = 16.dp))
    }
}
