package android.support.v4.media.session

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The account SDK's design tokens under their shrunk names: [x] the spacings, [B] the text styles,
 * [w] the colours, and [g] the account block of the sign-in screens.
 */
object a_2 {
    class Spacings(val b: Dp, val c: Dp, val e: Dp, val f: Dp, val g: Dp)

    class TextStyles(@JvmField val f: TextStyle, @JvmField val k: TextStyle, @JvmField val l: TextStyle)

    class TextColors(val b: Color)

    class ActionColors(val g: Color)

    class ThemeColors(@JvmField val h: ActionColors)

    class Colors(@JvmField val a: TextColors, @JvmField val c: ThemeColors)

    private val spacings = Spacings(8.dp, 4.dp, 16.dp, 24.dp, 12.dp)

    private val textStyles = TextStyles(
        TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
        TextStyle(fontSize = 14.sp),
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
    )

    private val colors = Colors(TextColors(Color(0xFF5C5C66)), ThemeColors(ActionColors(Color(0xFF1A56DB))))

    @JvmStatic
    fun x(): Spacings = spacings

    @JvmStatic
    fun B(): TextStyles = textStyles

    @JvmStatic
    fun w(): Colors = colors

    /** The account that the step is for: its title and the services it is used in. */
    @Composable
    @JvmStatic
    fun g(title: String, logoUrl: String?, services: List<String>) {
        Column(Modifier.padding(horizontal = spacings.e, vertical = spacings.b)) {
            Text(title, style = textStyles.l)
            if (services.isNotEmpty()) Text(services.joinToString(), style = textStyles.k.copy(color = colors.a.b))
        }
    }
}
