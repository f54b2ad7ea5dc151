package app.theme;

/**
 * A light and a dark palette. {@link TypographyProvider#ProvideTypography} takes the alternative
 * (dark) one when asked; the parcel holds the light one first.
 */
public final class ThemeSet {
    public static final ThemeSet DEFAULT = new ThemeSet(AppColors.DEFAULT, AppColors.DARK);

    public final AppColors light;
    public final AppColors dark;
    public final AppColors primary;
    public final AppColors alternative;

    public ThemeSet(AppColors light, AppColors dark) {
        this.light = light;
        this.dark = dark;
        this.primary = light;
        this.alternative = dark;
    }
}
