package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * A theme's palette, colours as packed Compose colour longs like {@link BackgroundColors}. Its
 * readers name the same colours under several groups: {@code palette} holds the screen background
 * and the text colours again, {@code colors} the icon and link colours.
 */
public final class AppColors {
    /** The light theme: dark text on the light backgrounds of {@link BackgroundColors#Dark}. */
    public static final AppColors DEFAULT = new AppColors(
        new TextColors(ColorKt.Color(0xFF1A1A1AL), ColorKt.Color(0xFF5C5C66L), ColorKt.Color(0xFF7A7A85L), ColorKt.Color(0xFFD32F2FL)),
        ColorKt.Color(0xFFE4E4EAL), ColorKt.Color(0xFF1A56DBL), BackgroundColors.Dark);
    /** The dark theme: light text on the dark backgrounds of {@link BackgroundColors#Light}. */
    public static final AppColors DARK = new AppColors(
        new TextColors(ColorKt.Color(0xFFF7F7F7L), ColorKt.Color(0xFFB8B8C2L), ColorKt.Color(0xFF9A9AA5L), ColorKt.Color(0xFFFF6B6BL)),
        ColorKt.Color(0xFF2F3036L), ColorKt.Color(0xFF6EA8FEL), BackgroundColors.Light);

    public final TextColors text;
    public final FillColors fill;
    public final BackgroundColors background;
    public final IconColors colors;
    public final Palette palette;

    public AppColors(TextColors text, long glassFill, long accent, BackgroundColors background) {
        this.text = text;
        this.fill = new FillColors(glassFill);
        this.background = background;
        this.colors = new IconColors(text.secondary, new LinkColors(accent));
        this.palette = new Palette(background.defaultColor, text);
    }

    public static final class TextColors {
        public final long primary;
        public final long secondary;
        public final long tertiary;
        public final long error;

        public TextColors(long primary, long secondary, long tertiary, long error) {
            this.primary = primary;
            this.secondary = secondary;
            this.tertiary = tertiary;
            this.error = error;
        }
    }

    /** The fill of input cells (the code digits). */
    public static final class FillColors {
        public final long glassPrimary;

        public FillColors(long glassPrimary) {
            this.glassPrimary = glassPrimary;
        }
    }

    public static final class IconColors {
        public final long iconColor;
        public final LinkColors link;

        public IconColors(long iconColor, LinkColors link) {
            this.iconColor = iconColor;
            this.link = link;
        }
    }

    /** Links, buttons' accents and progress indicators. */
    public static final class LinkColors {
        public final long color;

        public LinkColors(long color) {
            this.color = color;
        }
    }

    public static final class Palette {
        public final long background;
        public final TextColors text;

        public Palette(long background, TextColors text) {
            this.background = background;
            this.text = text;
        }
    }
}
