// Stand-in for the Tappx SDK (not served): hands out its one privacy manager.
package com.tappx.sdk.android;

import android.content.Context;

public class Tappx {
    private static final TappxPrivacyManager privacyManager = new TappxPrivacyManager();

    public static TappxPrivacyManager getPrivacyManager(Context context) {
        return privacyManager;
    }
}
