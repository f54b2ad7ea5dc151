// Stand-in for the Tapjoy SDK (not served): hands out its one privacy policy.
package com.tapjoy;

public class Tapjoy {
    private static final TJPrivacyPolicy privacyPolicy = new TJPrivacyPolicy();

    public static TJPrivacyPolicy getPrivacyPolicy() {
        return privacyPolicy;
    }
}
