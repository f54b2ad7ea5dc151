/*
 * Lists the privacy adapter classes the registry tries, each paired with a display name. The name
 * is used in log messages and to derive the IronSource adapter class name. The registry visits
 * entries in declaration order, so this order also sets the order of the resulting library list.
 */
package games.my.mrgs.ccpa.internal.privacy;

enum PrivacyMediator$Adapters {
    AD_MOB(AdMobilePrivacy.class, "AdMob"),
    APP_LOVIN(AppLovinPrivacy.class, "AppLovin"),
    APPS_FLYER(AppsFlyerPrivacy.class, "AppsFlyer"),
    CHARTBOOST_V8(ChartboostPrivacyV8.class, "Chartboost"),
    CHARTBOOST_V9(ChartboostPrivacyV9.class, "Chartboost"),
    FACEBOOK(FacebookPrivacy.class, "Facebook"),
    FIREBASE_ANALYTICS(FirebaseAnalyticsPrivacy.class, "FirebaseAnalytics"),
    FLURRY(FlurryPrivacy.class, "Flurry"),
    FYBER(FyberPrivacy.class, "Fyber"),
    MINTEGRAL(MintegralPrivacy.class, "Mintegral"),
    MINTEGRAL_V2(MintegralPrivacyV2.class, "Mintegral"),
    MY_TARGET(MyTargetPrivacy.class, "MyTarget"),
    TAPJOY(TapJoyPrivacy.class, "Tapjoy"),
    UNITY_ADS(UnityAdsPrivacy.class, "UnityAds"),
    VUNGLE_V6(VunglePrivacyV6.class, "Vungle"),
    VUNGLE_V7(VunglePrivacyV7.class, "Vungle"),
    TAPPX(TappxPrivacy.class, "Tappx"),
    OGURY(OguryPrivacy.class, "Ogury"),
    BIGO_AD(BigoAdPrivacy.class, "BigoAd"),
    MOLOCO(MolocoLibPrivacy.class, "Moloco");

    /**
     * Not unique: Chartboost, Mintegral and Vungle each appear twice, paired with different
     * adapter classes.
     */
    final String name;
    final Class<? extends PrivacyLibrary> privacyClass;

    PrivacyMediator$Adapters(Class<? extends PrivacyLibrary> privacyClass, String name) {
        this.name = name;
        this.privacyClass = privacyClass;
    }
}
