// Stand-in for Tappx's privacy manager (the Tappx SDK is not served): records the US privacy string it is told.
package com.tappx.sdk.android;

public class TappxPrivacyManager {
    public String usPrivacy;

    public void setUSPrivacy(String value) {
        usPrivacy = value;
    }
}
