package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The app's spacings and sizes in dp (Compose's Dp values as floats), and the filled button's
 * colour. Bit i of the constructor's argument leaves field i (in the order below) at its default;
 * a cleared bit takes the wide-screen value: {@link ThemeDefaults#alternativeSpec} clears bit 6,
 * the content padding.
 */
public final class AppDimens {
    public final float spacingTiny;
    public final float spacingSmall;
    public final float horizontalPadding;
    public final float itemSpacing;
    public final float cornerRadius;
    public final float titleEndPadding;
    public final float contentPadding;
    public final float inputTopPadding;
    public final float descriptionTopPadding;
    public final float errorTopPadding;
    public final float buttonHorizontalPadding;
    public final float buttonPadding;
    public final float outlinedButtonPadding;
    public final float cellWidth;
    public final float cellHeight;
    public final long backgroundColor;

    public AppDimens(int defaults) {
        this.spacingTiny = 4f;
        this.spacingSmall = 8f;
        this.horizontalPadding = 16f;
        this.itemSpacing = 12f;
        this.cornerRadius = 12f;
        this.titleEndPadding = 16f;
        this.contentPadding = (defaults & (1 << 6)) != 0 ? 16f : 64f;
        this.inputTopPadding = 24f;
        this.descriptionTopPadding = 16f;
        this.errorTopPadding = 8f;
        this.buttonHorizontalPadding = 16f;
        this.buttonPadding = 48f;
        this.outlinedButtonPadding = 48f;
        this.cellWidth = 44f;
        this.cellHeight = 56f;
        this.backgroundColor = ColorKt.Color(0xFF1A56DBL);
    }
}
