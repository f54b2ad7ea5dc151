// Stand-in for Tapjoy's privacy policy (the Tapjoy SDK is not served): records the US privacy string it is told.
package com.tapjoy;

public class TJPrivacyPolicy {
    public String usPrivacy;

    public void setUSPrivacy(String value) {
        usPrivacy = value;
    }
}
