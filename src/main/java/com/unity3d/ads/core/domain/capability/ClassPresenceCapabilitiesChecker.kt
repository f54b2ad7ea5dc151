/*
 * Reports which optional libraries are present by testing each probe class name with an injectable
 * predicate. By default, that predicate loads the class without initializing it. The results keep
 * the order of PROBES.
 */
package com.unity3d.ads.core.domain.capability

import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities
import gatewayprotocol.v1.InitializationRequestOuterClass.QuickCapabilities.Android.Capability.*

/**
 * Reports a capability when its probe class resolves at runtime.
 */
class ClassPresenceCapabilitiesChecker(
    private val isClassPresent: (String) -> Boolean = ::isClassResolvable
): CapabilitiesChecker {
    // For example, if only the OkHttp and Omid classes resolve, the result is [CAPABILITY_OKHTTP3,
    // CAPABILITY_OMID].
    override fun invoke() = PROBES
        .filter { (_, className) -> isClassPresent(className) }
        .map { (capability, _) -> capability }

    companion object {
        /**
         * Each entry pairs one capability with one class whose presence signals it. The two Cronet
         * entries probe different classes, so each is reported on its own.
         */
        val PROBES: List<Pair<QuickCapabilities.Android.Capability, String>> = listOf(
            CAPABILITY_CRONET to "org.chromium.net.CronetEngine",
            CAPABILITY_CRONET_FALLBACK_PROVIDER to "org.chromium.net.impl.JavaCronetProvider",
            CAPABILITY_OKHTTP3 to "okhttp3.OkHttpClient",
            CAPABILITY_PLAY_SERVICES_BASE to "com.google.android.gms.common.GoogleApiAvailability",
            CAPABILITY_OMID to "com.iab.omid.library.unity3d.Omid",
            CAPABILITY_INSTALL_REFERRER to "com.android.installreferrer.api.InstallReferrerClient",
            CAPABILITY_APP_SET_ID to "com.google.android.gms.appset.AppSet",
            CAPABILITY_FIREBASE_INSTALLATIONS to "com.google.firebase.installations.FirebaseInstallations",
            CAPABILITY_BILLING_CLIENT to "com.android.billingclient.api.BillingClient",
            CAPABILITY_AD_QUALITY to "com.ironsource.adqualitysdk.sdk.IronSourceAdQuality",
        )
    }
}
