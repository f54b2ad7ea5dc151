/*
 * Links each SDK result status to the drawable resource id of its background.
 */
package app.spay;

import com.jalrorel.game.free.superfarmers.R;

public enum SdkStatusIcon {
    SUCCESS(R.drawable.spay_bg_sdk_successful),
    ERROR(R.drawable.spay_bg_sdk_error);

    public final int iconRes;
    SdkStatusIcon(int bg) {
        this.iconRes = bg;
    }
}
