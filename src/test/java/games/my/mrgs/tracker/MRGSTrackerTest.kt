/*
 * Checks that tracker events, ad revenue, a user profile, a metric and a purchase each arrive at
 * the local MrgsUsersServer. Each one must arrive as a request on its own path, with a body that
 * holds the given JSON fragments. The tracker calls are pushed out by passing MRGSTracker.flush()
 * to each await. The metric and purchase awaits pass no block.
 */
package games.my.mrgs.tracker

import games.my.mrgs.MRGSMetrics
import games.my.mrgs.MRGSPurchaseEvent
import games.my.mrgs.MRGSUsers
import games.my.mrgs.MrgsUsersServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 10: after init the game's events, ad revenue, user profile, metrics and a purchase reach the local
 * stand-in of the SDK's server.
 */
@RunWith(RobolectricTestRunner::class)
class MRGSTrackerTest {
    @Test
    fun eventsAndMetricsReachTheServer(): Unit = MrgsUsersServer().use { server ->
        server.startService()
        // The user id is set first, so the later profile and purchase bodies can carry "user-3".
        MRGSUsers.getInstance().setUserId("user-3")
        MRGSTracker.trackEvent("level_up", mapOf<String, Any>("level" to 4))
        MRGSTracker.trackAdRevenue("applovin", "max", 0.25, "USD")
        MRGSTracker.trackUserProfile(MRGSTrackerUserProfile())
        server.await("/event/custom/ ", "\"eventName\":\"level_up\"", "\"level\":4") { MRGSTracker.flush() }
        server.await("/event/adRevenue/ ", "\"monetizationNetwork\":\"applovin\"", "\"eventRevenue\":0.25") { MRGSTracker.flush() }
        server.await("/event/custom/profile/ ", "\"userId\":\"user-3\"") { MRGSTracker.flush() }
        MRGSMetrics.addMetric(7, 2)
        // Unlike the tracker events, the metric is awaited with no flush block.
        server.await("/api/100/event/metrics/add/", "\"metricId\":7", "\"value\":2")
        MRGSMetrics.addPurchase(MRGSPurchaseEvent.google("{\"productId\":\"gems\",\"purchaseToken\":\"t1\"}", "sig"))
        server.await("/api/100/payments/android/purchase", "\"productIds\":[\"gems\"]", "\"userId\":\"user-3\"")
    }
}
