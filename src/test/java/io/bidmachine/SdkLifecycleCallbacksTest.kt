package io.bidmachine

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import fingerprint.collect.ActivityLifecycleHandler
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

/** The ad SDK's lifecycle callbacks (kind 1), registered on the application as BidMachineSdk.initialize does. */
@RunWith(RobolectricTestRunner::class)
class SdkLifecycleCallbacksTest {

    @Test
    fun resumedActivityIsTrackedAndALongPauseStartsANewSession() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.registerActivityLifecycleCallbacks(ActivityLifecycleHandler(1))
        val sessions = SessionManager.get()
        val started = CountDownLatch(1)
        sessions.addObserver { if (it == SessionManager.Status.START) started.countDown() }
        val firstSession = sessions.sessionId
        sessions.setSessionResetAfter(1)
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup()
            assertSame(activity.get(), ActivityTracker.activityRef?.get())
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
