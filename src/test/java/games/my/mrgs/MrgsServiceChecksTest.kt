/*
 * Three checks run after MrgsInitStandIn.init() against the local SDK server: the integration
 * check with debug mode off and on, the crash handler on the transfer thread, and the remote
 * config being fetched, stored and applied. The SDK answers on its own threads, so each test waits
 * on a blocking queue or polls against a deadline. The service and MrgServiceSettings.INSTANCE are
 * shared by every test in the JVM, so a setting changed here is put back in finally.
 */
package games.my.mrgs

import app.config.MrgServiceSettings
import config.RemoteConfigManager
import config.RemoteConfigStorage
import games.my.mrgs.internal.MRGServiceImpl
import games.my.mrgs.internal.TransferManager
import mrgs.events.CrashReportHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Jobs 16, 17 and 18, after the game's init call, against the stand-in of the SDK's server. */
@RunWith(RobolectricTestRunner::class)
class MrgsServiceChecksTest {
    @Test
    fun checkIntegrationReportsAWrongAppId() {
        // This answer is registered before the check runs, so the server's reply to the
        // checkIntegration action carries app_id_incorrect.
        MrgsInitStandIn.answers["/pub/api.php checkIntegration"] =
            """{"action":"checkIntegration","response":{"app_id_incorrect":1}}"""
        MrgsInitStandIn.init()
        val results = LinkedBlockingQueue<MRGSIntegrationCheckResult>()
        MRGService.getInstance().checkIntegration { results.put(it) }
        // Debug mode is off after init here, so the result must be DISABLED; poll waits at most 5
        // s and returns null on timeout, which !! turns into a failure.
        assertEquals(MRGSIntegrationCheckResult.Status.DISABLED, results.poll(5, TimeUnit.SECONDS)!!.status)
        // The check reports only in debug mode (<debug> of MRGService.xml).
        MrgServiceSettings.INSTANCE.params.isDebuggable = true
        try {
            MRGService.getInstance().checkIntegration { results.put(it) }
            // The debug-mode check gets up to 40 s for its server round trip and report.
            val result = results.poll(40, TimeUnit.SECONDS)!!
            assertEquals(MRGSIntegrationCheckResult.Status.FAILED, result.status)
            assertTrue(result.checkResult, "MRGS appId is incorrect" in result.checkResult)
        } finally {
            // Resetting the flag keeps the other tests in this JVM on the setting init gave them.
            MrgServiceSettings.INSTANCE.params.isDebuggable = false
        }
    }

    @Test
    fun crashIsQueuedAndHandedOnToThePreviousHandler() {
        MrgsInitStandIn.init()
        // Init is expected to have put a CrashReportHandler on the transfer thread.
        assertTrue(TransferManager.transferThread.uncaughtExceptionHandler is CrashReportHandler)
        val handedOn = LinkedBlockingQueue<Throwable>()
        val crashing = Thread { throw IllegalStateException("boom") }
        // The lambda acts as the handler that was there before; the crash must reach it and also
        // be sent to the server as HandleException.
        crashing.uncaughtExceptionHandler = CrashReportHandler { _, e -> handedOn.put(e) }
        crashing.start()
        crashing.join()
        // The thread has been joined, but the handler may still hand the error on from another
        // thread, so the queue is polled for up to 5 s.
        assertEquals("boom", handedOn.poll(5, TimeUnit.SECONDS)!!.message)
        MrgsInitStandIn.assertAsked("/pub/api.php HandleException")
    }

    @Test
    fun remoteConfigIsFetchedStoredAndApplied() {
        MrgsInitStandIn.init()
        MrgsInitStandIn.assertAsked("/api/100/config")
        // One 10 s deadline covers both waits below, first for the manager's config and then for
        // the stored copy.
        val deadline = System.currentTimeMillis() + 10_000
        while (RemoteConfigManager.getInstance().config == null && System.currentTimeMillis() < deadline) Thread.sleep(100)
        val config = RemoteConfigManager.getInstance().config!!
        assertTrue(config.autotrackingDisabled)
        // A new RemoteConfigStorage is read on each pass until B() gives a value, and its
        // originalJson must equal the live config's.
        while (RemoteConfigStorage().B() == null && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertEquals(config.originalJson, RemoteConfigStorage().B()!!.originalJson)
        // Applied: the config, not the 15 s timer, now decides on purchase tracking.
        assertNull((MRGService.getInstance() as MRGServiceImpl).purchaseTrackingTask)
    }
}
