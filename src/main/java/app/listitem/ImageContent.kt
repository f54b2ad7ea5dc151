/*
 * Holds a painter and icon shape for a leading image with no badge: P() returns null, the hash's
 * final multiply by 31 adds nothing for it, and the text shows badgePainter=null.
 */
package app.listitem

import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.two_fa.utils.a_2

data class ImageContent(
    val painter: Painter,
    val iconShapeType: IconShapeType
) : a_2() {

    // no badge painter for this content
    override fun P(): Painter? = null

    override fun hashCode(): Int = (painter.hashCode() * 31 + iconShapeType.hashCode()) * 31

    override fun toString(): String = "Image(painter=$painter, iconShapeType=$iconShapeType, badgePainter=null)"
}
