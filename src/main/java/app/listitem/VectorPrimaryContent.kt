package app.listitem

import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.two_fa.utils.a_2

data class VectorPrimaryContent(
    val painter: Painter
) : a_2() {

    // no badge painter for this content
    override fun P(): Painter? = null

    // the icon shape is always a circle
    override fun hashCode(): Int = (painter.hashCode() * 31 + IconShapeType.CIRCLE.hashCode()) * 31

    /**
     * The circle shape is fixed rather than a field, so equality and hash depend only on painter.
     */
    override fun toString(): String =
        "VectorPrimary(painter=$painter, iconShapeType=${IconShapeType.CIRCLE}, badgePainter=null)"
}
