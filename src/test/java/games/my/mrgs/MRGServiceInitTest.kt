package games.my.mrgs

import android.app.Activity
import app.config.MrgServiceSettings
import games.my.mrgs.internal.lifecycle.ActivityLifecycleTracker
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 2: the game's init call reads assets/MRGService.xml and starts the service, its host set to a
 * local stand-in of the SDK's server on 127.0.0.1: init reads the XML, saves its params and asks the server for
 * the app's config; on the app's start the app run is recorded and its metric event sent.
 */
@RunWith(RobolectricTestRunner::class)
class MRGServiceInitTest {
    @Test
    fun serviceReadsItsXmlConfigAndSendsItsEvents() {
        MrgsInitStandIn.init()
        assertTrue(MrgServiceSettings.INSTANCE.params.isAutomaticPaymentTracking)
        MrgsInitStandIn.assertAsked("/api/100/config")
        // The app's start, as the process-start hook's lifecycle listener (job 3, out of the build) reports it.
        ActivityLifecycleTracker.getInstance().listener.onApplicationStarted(Robolectric.buildActivity(Activity::class.java).get())
        MrgsInitStandIn.assertAsked("/api/100/event/metrics/add/")
    }
}
