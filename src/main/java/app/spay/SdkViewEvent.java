/*
 * Event names for the SDK view. Each constant carries the string that getValue returns.
 */
package app.spay;

public enum SdkViewEvent implements ToolValued {
    TOUCH_CLOSE_SDK_BUTTON("TouchCloseSdkButton"),
    LC_DENY_BLOCK_VIEW_APPEARED("LCDenyBlockViewAppeared"),
    LC_DENY_BLOCK_VIEW_DISAPPEARED("LCDenyBlockViewDisappeared");

    public final String value;

    SdkViewEvent ( String str ) {
        this.value = str;
    }

    @Override
    public final String getValue () {
        return this.value;
    }
}
