// Stand-in for Fyber's ad manager (the Fyber SDK is not served): records the US privacy string it is told.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static String usPrivacyString;

    public static void setUSPrivacyString(String value) {
        usPrivacyString = value;
    }
}
