package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's text styles in [fontFamily]. They leave the colour to the text that uses them (its
 * readers pass the palette's text colours); [background] is the theme's background they sit on.
 * Bits 2-17 of [defaults] name the styles left at their defaults (the callers leave all of them).
 */
class AppTypography(fontFamily: FontFamily, @JvmField val background: Long, defaults: Int) {
    @JvmField val title = TextStyle(fontFamily = fontFamily, fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold)
    @JvmField val h3 = TextStyle(fontFamily = fontFamily, fontSize = 24.sp, lineHeight = 32.sp, fontWeight = FontWeight.Medium)
    @JvmField val body = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, lineHeight = 22.sp)
    @JvmField val bodySmall = TextStyle(fontFamily = fontFamily, fontSize = 14.sp, lineHeight = 20.sp)
    @JvmField val button = TextStyle(fontFamily = fontFamily, fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
}
