// Stand-in for Vungle's privacy settings (the Vungle SDK is not served): records the CCPA status it is told.
package com.vungle.ads;

public class VunglePrivacySettings {
    public static Boolean ccpaStatus;

    public static void setCCPAStatus(boolean value) {
        ccpaStatus = value;
    }
}
