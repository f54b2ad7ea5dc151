package io.bidmachine

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.util.ActivityTracker
import org.junit.Assert.assertNotEquals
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
        sessions.addObserver { if (it == SessionManager.Status.START) started.countDown() }
        val firstSession = sessions.sessionId
        sessions.setSessionResetAfter(1)
        try {
            BidMachineSdk.initialize(app)
            assertSame(app, BidMachineAnalytics.context)
            val activity = Robolectric.buildActivity(Activity::class.java).setup()
            assertSame(activity.get(), ActivityTracker.activityRef?.get())
            // back from longer in the background than the init response's sessionResetAfter: a new session
            activity.pause()
            Thread.sleep(50)
            activity.resume()
            assertTrue(started.await(5, TimeUnit.SECONDS))
            assertNotEquals(firstSession, sessions.sessionId)
        } finally {
            sessions.setSessionResetAfter(0)
        }
    }
}
