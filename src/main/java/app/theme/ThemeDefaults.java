package app.theme;

public abstract class ThemeDefaults {
    /**
     * ProvideTypography picks this when screenWidthDp is 600 or less.
     */
    public static final AppDimens defaultSpec = new AppDimens(4194303);
    
    // Used when the screen is wider than 600dp
    public static final AppDimens alternativeSpec = new AppDimens(4194239);
}
