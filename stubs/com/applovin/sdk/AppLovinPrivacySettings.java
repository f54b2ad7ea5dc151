// Stand-in for AppLovin's privacy settings (the AppLovin SDK is not served): records the do-not-sell flag it is told.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    public static Boolean doNotSell;

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }
}
