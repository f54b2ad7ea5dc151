/*
 * Defines the e-mail code screen's colour, spacing and text-style holders. Three static
 * composition locals supply default instances from their factories, and a provider can replace
 * them for a subtree.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The e-mail code screen's colours: the secondary text, the accent of links, the background. */
class ConfirmColors(val text: Text, val theme: Theme) {
    class Text(val secondary: Color)
    class Tint(val main: Color)
    class Theme(val tint: Tint, val background: Color)
}

/** The e-mail code screen's spacings. */
class ConfirmDimens(val spaceSmall: Dp, val spaceMedium: Dp, val spaceLarge: Dp)

/** The e-mail code screen's text styles. */
class ConfirmTypography(val title: TextStyle, val body: TextStyle, val link: TextStyle, val caption: TextStyle)

val LocalTypographyPrimary = staticCompositionLocalOf {
    /**
     * The secondary text colour and background come from AppTheme, so they stay in step with it;
     * the link tint is set here.
     */
    ConfirmColors(ConfirmColors.Text(AppTheme.colors.text.secondary), ConfirmColors.Theme(ConfirmColors.Tint(Color(0xFF1A56DB)), AppTheme.colors.background.main))
}

val LocalTypographySecondary = staticCompositionLocalOf { ConfirmDimens(8.dp, 16.dp, 24.dp) }

/**
 * The title style is shared with AppTheme; the link style is the body size in medium weight.
 */
val LocalTypographyTertiary = staticCompositionLocalOf {
    ConfirmTypography(AppTheme.typography.title, TextStyle(fontSize = 16.sp), TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium), TextStyle(fontSize = 14.sp))
}
