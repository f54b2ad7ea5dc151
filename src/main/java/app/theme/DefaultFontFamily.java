package app.theme;

import androidx.compose.ui.text.font.FontFamily;

/** The font family of the app's text when the style names none: the system's default. */
public final class DefaultFontFamily {
    public static final FontFamily family = FontFamily.Companion.getDefault();

    private DefaultFontFamily() {
    }
}
