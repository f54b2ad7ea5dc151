/*
 * Defines the sign-in screens' colour, spacing and text-style holders and exposes defaults through
 * static composition locals. One ThemeColors instance backs both LocalThemeColors and LocalColors,
 * so they yield the same object unless a provider overrides one of them. The text and background
 * colours come from AppTheme.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The sign-in screens' theme colours: texts, the screen's theme (background, tint) and backgrounds. */
class ThemeColors(val text: Text, val theme: Theme, val background: Background) {
    class Text(val primary: Color, val secondary: Color)
    class Theme(val background: Color, val tint: Color, val tertiary: Color)
    class Background(val main: Color)
}

/** The sign-in screens' spacings. */
class ThemeDimens(val tinyGap: Dp, val smallGap: Dp, val verticalPadding: Dp, val iconSize: Dp)

/** The sign-in screens' text styles. */
class ThemeTypography(
    val title: TextStyle,
    val titleLarge: TextStyle,
    val body: TextStyle,
    val caption: TextStyle,
    val captionLarge: TextStyle,
    val captionSecondary: TextStyle
)

/**
 * Built once at file level so both locals share it; Theme's background and Background's main are
 * the same AppTheme white.
 */
private val colors = ThemeColors(
    ThemeColors.Text(AppTheme.colors.text.primary, AppTheme.colors.text.secondary),
    ThemeColors.Theme(AppTheme.colors.background.main, Color(0xFF1A56DB), Color(0xFFF5F5F7)),
    ThemeColors.Background(AppTheme.colors.background.main)
)

val LocalThemeColors = staticCompositionLocalOf { colors }

val LocalColors = staticCompositionLocalOf { colors }

/**
 * staticCompositionLocalOf suits values that rarely change: replacing one through a provider
 * recomposes the whole subtree rather than only its readers.
 */
val LocalDimens = staticCompositionLocalOf { ThemeDimens(4.dp, 16.dp, 24.dp, 24.dp) }

val LocalTypography = staticCompositionLocalOf {
    ThemeTypography(
        AppTheme.typography.title,
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
        TextStyle(fontSize = 16.sp),
        TextStyle(fontSize = 12.sp),
        TextStyle(fontSize = 14.sp),
        TextStyle(fontSize = 12.sp, color = AppTheme.colors.text.secondary)
    )
}
