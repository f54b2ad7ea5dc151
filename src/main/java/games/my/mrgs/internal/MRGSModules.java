/*
 * Lists the optional modules as enum constants, each carrying a package path and a class name that
 * are fixed at construction and exposed as public final fields; nothing else is computed here.
 */
package games.my.mrgs.internal;

import androidx.annotation.NonNull;

public enum MRGSModules {
    /**
     * Declaration order sets ordinal() and values() order, so MOB_TRACKING is ordinal 0, and
     * inserting or moving a constant shifts every later one.
     */
    MOB_TRACKING("games.my.mrgs.mobtracking", "MRGSMobTrackingModuleProxy"),
    BILLING("games.my.mrgs.billing", "MRGSBillingModule"),
    DIDOMI("games.my.mrgs.didomi.internal", "MRGSDidomiModule"),
    STORE_BILLING("games.my.mrgs.billing.store", "MRGSBillingStoreModuleProxy"),
    CATAPPULLT_BILLING("games.my.mrgs.billing.catappult.internal", "MRGSBillingCatappultModule"),

    NOTIFICATIONS("games.my.mrgs.notifications.internal", "MRGSNotificationsModule"),
    STORE_NOTIFICATIONS("games.my.mrgs.notifications.store", "MRGSNotificationsStoreModuleProxy"),
    GDPR("games.my.mrgs.gdpr.internal", "MRGSGDPRModule"),
    PRIVACY("games.my.mrgs.privacy.internal", "MRGSPrivacyModule"),
    MY_GAMES_SUPPORT("games.my.mrgs.support.internal", "MRGSMyGamesSupportModule"),
    ANALYTICS("games.my.mrgs.analytics.internal", "MRGSAnalyticsModule"),
    FIREBASE("games.my.mrgs.firebase.internal", "MRGSFirebaseModule"),
    ADVERTISING("games.my.mrgs.advertising.internal", "MRGSAdvertisingModule"),
    APPLOVIN_SOURCE("games.my.mrgs.applovin.internal", "MRGSAppLovinModule"),
    X3MADS("games.my.mrgs.x3mads.internal", "MRGSX3MAdsModule"),
    IRON_SOURCE("games.my.mrgs.ironsource.internal", "MRGSIronSourceModule"),
    GAME_CENTER("games.my.mrgs.gc", "MRGSGameCenterModule"),
    AUTHENTICATION("games.my.mrgs.authentication.internal", "MRGSAuthenticationModule"),
    AUTHENTICATION_AMAZON("games.my.mrgs.authentication.amazon.internal", "MRGSAuthenticationAmazonModule"),
    AUTHENTICATION_FB("games.my.mrgs.authentication.facebook.internal", "MRGSFacebookAuthenticationModule"),
    AUTHENTICATION_GOOGLE_SIGN_IN("games.my.mrgs.authentication.google.signin.internal", "MRGSGoogleSignInModule"),
    AUTHENTICATION_GOOGLE_PLAY_GAMES("games.my.mrgs.authentication.google.play.internal", "MRGSGooglePlayGameModule"),
    IN_TOUCH("games.my.mrgs.authentication.intouch", "MRGSInTouchModuleProxy"),
    IN_TOUCH_ID("games.my.mrgs.authentication.intouchid", "MRGSInTouchIdModuleProxy"),
    REC_SYS("games.my.mrgs.recsys.internal", "MRGSRecommendationsModule"),
    SHOWCASE("games.my.mrgs.showcase.internal", "MRGSShowcaseModule"),
    UMP("games.my.mrgs.ump.internal", "MRGSUmpModule"),
    ZONE_PLAY("games.my.mrgs.zone.play.internal", "MRGSZonePlayModule"),
    OEG("games.my.mrgs.oeg.internal", "MRGSOEGModule"),
    /**
     * The lone semicolon closes the constant list so that the fields and constructor can follow;
     * the comma before it is allowed.
     */
    ;

    @NonNull
    public final String path;
    @NonNull
    public final String moduleName;

    /**
     * The constructor's name argument becomes moduleName, separate from the constant's own name():
     * BILLING.name() is "BILLING", BILLING.moduleName is "MRGSBillingModule" and BILLING.path is
     * "games.my.mrgs.billing".
     */
    MRGSModules(@NonNull String path, @NonNull String name) {
        this.path = path;
        this.moduleName = name;
    }
}
