// Stand-in for Moloco's privacy settings (the Moloco SDK is not served): records the settings it is told.
package com.moloco.sdk.publisher.privacy;

public class MolocoPrivacy {
    public static PrivacySettings privacy;

    public static void setPrivacy(PrivacySettings settings) {
        privacy = settings;
    }

    public static class PrivacySettings {
        public final Boolean isUserConsent;
        public final Boolean isAgeRestrictedUser;
        public final Boolean isDoNotSell;

        public PrivacySettings(Boolean isUserConsent, Boolean isAgeRestrictedUser, Boolean isDoNotSell) {
            this.isUserConsent = isUserConsent;
            this.isAgeRestrictedUser = isAgeRestrictedUser;
            this.isDoNotSell = isDoNotSell;
        }
    }
}
