package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The sign-in screens' theme colours: [theme] holds the screen background. */
class ThemeColors(val theme: Theme) {
    class Theme(val background: Color)
}

val LocalThemeColors = staticCompositionLocalOf { ThemeColors(ThemeColors.Theme(AppTheme.colors.background.main)) }
