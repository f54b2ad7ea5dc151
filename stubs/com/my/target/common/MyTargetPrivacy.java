// Stand-in for myTarget's privacy settings (the myTarget SDK is not served): records the CCPA consent it is told.
package com.my.target.common;

public class MyTargetPrivacy {
    public static Boolean ccpaUserConsent;

    public static void setCcpaUserConsent(boolean value) {
        ccpaUserConsent = value;
    }
}
