/*
 * Two tests of SDK start-up. The first initializes BidMachineSdk on the application and follows an
 * activity through ActivityTracker and SessionManager until a new session starts. The second hands
 * handleInitResponse a hand-built InitResponse and reads back the MRAID script, the analytics
 * config and the data restrictions. SessionManager, BidMachineSdk, BidMachineAnalytics and
 * MraidSettings are process-wide singletons, so what one test sets stays for later tests. That is
 * why the reset threshold is put back in a finally block.
 */
package io.bidmachine

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.protobuf.Struct
import com.google.protobuf.Value
import common.ButtonComposables
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.iab.mraid.MraidSettings
import io.bidmachine.internal.PermissionSet
import io.bidmachine.internal.PrivacyData
import io.bidmachine.internal.Regulation
import io.bidmachine.internal.RestrictionLevel
import io.bidmachine.internal.Restrictions.Permission
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.protobuf.sdk.RestrictionMode
import io.bidmachine.util.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Job 32: BidMachineSdk.initialize registers the SDK's lifecycle callbacks and starts its analytics. */
@RunWith(RobolectricTestRunner::class)
class BidMachineSdkInitTest {

    @Test
    fun initializeTracksActivitiesAndSessionsAndStartsAnalytics() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val sessions = SessionManager.get()
        val started = CountDownLatch(1)
        // The observer is added before initialize, so any START status sent later is seen. The
        // latch of one opens on the first START.
        sessions.addObserver { if (it == SessionManager.Status.START) started.countDown() }
        // The id is taken before any trip to the background, so a new session shows up as a
        // different id.
        val firstSession = sessions.sessionId
        // The threshold is set low so that the short pause below exceeds it.
        sessions.setSessionResetAfter(1)
        try {
            BidMachineSdk.initialize(app)
            assertSame(app, BidMachineAnalytics.context)
            // setup() runs create, start and resume, so ActivityTracker has already seen the
            // activity when the next assertion checks it.
            val activity = Robolectric.buildActivity(Activity::class.java).setup()
            assertSame(activity.get(), ActivityTracker.activityRef?.get())
            // back from longer in the background than the init response's sessionResetAfter: a new session
            activity.pause()
            Thread.sleep(50)
            activity.resume()
            // This waits at most five seconds and fails if no START has arrived by then.
            assertTrue(started.await(5, TimeUnit.SECONDS))
            assertNotEquals(firstSession, sessions.sessionId)
        } finally {
            // Setting the threshold back to 0 keeps the shared SessionManager from resetting
            // sessions in later tests.
            sessions.setSessionResetAfter(0)
        }
    }

    @Test
    fun initResponseSetsTheRestrictionModeThatThePrivacyRulesUse() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The context is set directly, without calling initialize.
        val sdk = BidMachineSdk.getInstance().apply { context = app }
        // This privacy data is the only privacy input the test sets, and only its fifth flag is
        // given. The test expects COPPA as the single regulation below.
        sdk.consentStorage.privacyData = PrivacyData(null, null, null, null, true, null, null, null)
        val response = InitResponse().apply {
            restrictionMode = RestrictionMode.RESTRICTION_MODE_MODERATE
            sdkAnalyticConfigV2 = InitResponse.SdkAnalyticConfigV2()
            // The "mraid_js" string in the internal extras is what MraidSettings.mraidJs must
            // equal after the response is handled.
            extras.internal = Struct.newBuilder()
                .putFields("mraid_js", Value.newBuilder().setStringValue("mraid()").build()).build()
        }
        sdk.handleInitResponse("app-key", response, "app-key")
        assertEquals("mraid()", MraidSettings.mraidJs)
        // This polls every 20 ms for up to five seconds until "restriction_mode" is saved, so the
        // restrictions read below see the new mode. A timeout does not fail here; the assertions
        // below do.
        val end = System.currentTimeMillis() + 5000
        while (!ButtonComposables.getPreferences(app).contains("restriction_mode") && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        // A config is expected under the app key because the response carries an
        // sdkAnalyticConfigV2.
        assertNotNull(BidMachineAnalytics.configs["app-key"])
        val restrictions = sdk.getDataRestrictions(app)
        assertEquals(RestrictionLevel.MODERATE, restrictions.restrictionLevel)
        assertEquals(listOf(Regulation.COPPA), restrictions.regulations)
        // All five permission groups are expected to equal Permission.MASK.
        val mask = Permission.MASK
        assertEquals(PermissionSet(mask, mask, mask, mask, mask), restrictions.permissions)
    }
}
