/*
 * Exercises RewardedOffersAd's load and show path under Robolectric. The load helper turns the
 * callback-based RewardedOffersAd.load into a returned pair. The test then shows the loaded ad
 * twice and loads an empty placement. After each asynchronous step the main looper is idled so
 * posted callbacks run before the assertions, and every listener call is recorded as a string in
 * events.
 */
package com.unity3d.ads

import android.app.Activity
import android.os.Looper
import gatewayprotocol.v1.ErrorOuterClass.PublicErrorCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 34: a rewarded-offers ad loaded and shown as the game's scripts do it. */
@RunWith(RobolectricTestRunner::class)
class RewardedOffersAdTest {
    /**
     * One string per listener call, such as "completed COMPLETED" or "failed <code>", so the whole
     * sequence can be compared as a list.
     */
    private val events = mutableListOf<String>()
    private val listener = object : RewardedOffersShowListener {
        override fun onStarted(ad: RewardedOffersAd) { events += "started" }
        override fun onCompleted(ad: RewardedOffersAd, state: ShowFinishState) { events += "completed $state" }
        override fun onFailed(ad: RewardedOffersAd, error: UnityAdsError) { events += "failed ${error.code}" }
        override fun onClicked(ad: RewardedOffersAd) { events += "clicked" }
    }

    /**
     * Returns the (ad, error) pair the callback delivered; if the callback has not run once the
     * looper is idle, outcome!! throws a NullPointerException.
     */
    private fun load(placementId: String): Pair<RewardedOffersAd?, UnityAdsError?> {
        var outcome: Pair<RewardedOffersAd?, UnityAdsError?>? = null
        RewardedOffersAd.load(LoadConfiguration(placementId)) { ad, error -> outcome = ad to error }
        shadowOf(Looper.getMainLooper()).idle()
        return outcome!!
    }

    @Test
    fun loadAndShowReachTheListenerWithTheOutcome() {
        val (ad, error) = load("rewardedOffers")
        assertNull(error)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The custom reward string is expected to reach the ad object's playerServerId, and the
        // activity is kept as a reference whose get() returns the same instance.
        ad!!.show(activity, ShowConfiguration(customRewardString = "reward-7"), listener)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("started", "completed COMPLETED"), events)
        assertEquals("reward-7", ad.adObject.playerServerId)
        assertSame(activity, ad.adObject.activity?.get())

        // A second show of the same ad, with no configuration, must fail with the internal show
        // error code; only events.last() is checked, so the two earlier entries stay in the list.
        ad.show(activity, null, listener)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("failed ${PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL.number}", events.last())

        // An empty placement id gives no ad and an invalid-argument error code.
        val (none, loadError) = load("")
        assertNull(none)
        assertEquals(PublicErrorCode.PUBLIC_ERROR_CODE_INVALID_ARGUMENT.number, loadError!!.code)
    }
}
