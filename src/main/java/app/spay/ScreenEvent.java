/*
 * Enumerates screen events, each carrying the fixed string that getValue reports through the
 * ToolValued interface.
 */
package app.spay;

public enum ScreenEvent implements ToolValued {
    /**
     * The string given to each constant is what getValue returns, so renaming a constant leaves
     * its reported value unchanged.
     */
    TOUCH_BACK("TouchBack"),
    TOUCH_SHARE("TouchShare"),
    LC_WEB_VIEW_APPEARED("LCWebViewAppeared"),
    LC_WEB_VIEW_DISAPPEARED("LCWebViewDisappeared"),
    LC_PHONE_AUTH_VIEW_APPEARED("LCPhoneAuthViewAppeared"),
    LC_PHONE_AUTH_VIEW_DISAPPEARED("LCPhoneAuthViewDisappeared");

    ScreenEvent(String eventName) {
        this.eventName = eventName;
    }

    public final String eventName;

    @Override
    public String getValue() {
        return eventName;
    }

}
