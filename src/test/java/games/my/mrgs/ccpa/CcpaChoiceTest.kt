/*
 * Checks in one test that setting the CCPA preference through MRGSGDPR is pushed to each privacy
 * library class on the classpath, by reading back the static values those classes hold. The value
 * 1 is expected to mean do-not-sell and 0 consent, and each library receives either that flag or
 * its inverse.
 */
package games.my.mrgs.ccpa

import android.app.Activity
import com.applovin.sdk.AppLovinPrivacySettings
import com.ironsource.mediationsdk.IronSource
import com.my.target.common.MyTargetPrivacy
import com.unity3d.ads.metadata.MetaData
import games.my.mrgs.ccpa.internal.privacy.PrivacyLibraryRegistry
import games.my.mrgs.gdpr.MRGSGDPR
import games.my.mrgs.internal.MRGServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 9: the user's CCPA choice, set through MRGSGDPR, reaches each privacy SDK that is present (the
 * stand-ins in stubs/ keep what they were told); IronSource comes first.
 */
@RunWith(RobolectricTestRunner::class)
class CcpaChoiceTest {
    @Test
    fun choiceReachesEachPresentSdk() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        MRGServiceImpl.setAppContext(activity.application)
        // The registry is built from the activity, and its first library must be IronSource, so
        // the registry's order is part of what is tested.
        assertEquals("com.ironsource.mediationsdk.IronSource", PrivacyLibraryRegistry(activity).libraries.first().libraryName)
        MRGSGDPR.getInstance().setUserChangedCCPAPreferences(activity, 1)
        // With 1, IronSource gets the string "true" for do_not_sell and AppLovin gets doNotSell
        // true, while MyTarget and Unity get consent false: the same choice expressed as its
        // inverse.
        assertEquals("true", IronSource.metaData["do_not_sell"])
        assertEquals(true, AppLovinPrivacySettings.doNotSell)
        assertEquals(false, MyTargetPrivacy.ccpaUserConsent)
        assertEquals(false, MetaData.committed["privacy.consent"])
        MRGSGDPR.getInstance().setUserChangedCCPAPreferences(activity, 0)
        assertEquals("false", IronSource.metaData["do_not_sell"])
        // Calling again with 0 flips every value, which shows each library is overwritten on each
        // call and not set only once.
        assertEquals(true, AppLovinPrivacySettings.doNotSell == false && MyTargetPrivacy.ccpaUserConsent == true)
        assertEquals(true, MetaData.committed["privacy.consent"])
    }
}
