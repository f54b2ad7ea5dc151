/*
 * Points BackendRepository's primary host at a port with no listener and its only fallback at a
 * local HTTP server, so each call has to move to the fallback. The server decompresses every
 * request body with Zstd, records path, query, UserId header and body in arrival order, and
 * answers by path with fixed JSON. The test checks each parsed answer, the resolver's current host
 * and the six recorded requests.
 */
package com.eltenix.analytics.internal.backend.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.eltenix.analytics.external.anticheat.DTDReceiptStatus
import com.eltenix.analytics.internal.backend.BackendUserCard
import com.eltenix.analytics.internal.backend.Identifiers
import com.eltenix.analytics.internal.backend.RemoteConfigRequestData
import com.eltenix.analytics.internal.backend.Versions
import com.eltenix.analytics.internal.backend.repository.contentbuilder.ContentBuilder
import com.eltenix.analytics.internal.datacompression.ZstdDataCompressor
import com.eltenix.analytics.internal.network.Network
import com.github.luben.zstd.ZstdInputStream
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Job 33: the analytics backend calls, with the primary host down and the fallback host answering. */
@RunWith(RobolectricTestRunner::class)
class BackendRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Written from the server's handler threads, hence the synchronized append; read only after
     * every call has returned.
     */
    private val seen = mutableListOf<String>()

    /** Stand-in for the analytics backend on this machine: it records each request and answers by endpoint. */
    private val backend = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = ZstdInputStream(exchange.requestBody).use { it.readBytes().decodeToString() }
            val uri = exchange.requestURI
            synchronized(seen) { seen += "${uri.path}?${uri.query} ${exchange.requestHeaders.getFirst("UserId")} $body" }
            val answer = when (uri.path) {
                "/v2/analytics/config" -> """{"sessionTimeout":600}"""
                "/v2/remoteconfig/get" -> """{"remoteVersion":3,"experiments":[{"experimentId":7}],"remoteParameters":{"price":99}}"""
                "/v2/remoteconfig/offer" -> """{"involvedExperiments":[{"experimentId":7,"group":"B"}]}"""
                "/v2/verify/payment" -> """{"status":1,"verificationResult":"bad signature"}"""
                else -> ""
            }.toByteArray()
            // A length of -1 sends no body for unknown paths; otherwise the exact byte count is
            // declared.
            exchange.sendResponseHeaders(200, if (answer.isEmpty()) -1 else answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        start()
    }

    @After
    fun stop() = backend.stop(0)

    @Test
    fun eventsPeopleConfigOffersAndReceiptGoToTheFallbackWhenThePrimaryIsDown() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // Binding port 0 and closing the socket at once yields a free port with no listener, so
        // connecting to the primary host fails.
        val downPort = ServerSocket(0).use { it.localPort }
        val hosts = HostResolver("http://127.0.0.1:$downPort", listOf("http://127.0.0.1:${backend.address.port}"))
        val repository = BackendRepository(Network(), ContentBuilder(ZstdDataCompressor()), JsonParser(), hosts, context)
        val ids = Identifiers(deviceId = "device-1", userId = "user-1")
        // Every message carries the same identifiers, so each recorded request shows the same
        // UserId header value.
        fun message(json: String) = BackendMessage(json, ids)

        assertEquals(AnalyticsReport.Success, repository.sendAnalytics("app-1", message("""{"events":[{"name":"level_up"}]}"""), "r-1"))
        assertEquals(AnalyticsReport.Success, repository.sendAnalytics("app-1", message("""{"people":{"level":5}}"""), "r-2"))
        assertEquals(600, repository.requestConfig("app-1", message("{}")).settings["sessionTimeout"])
        val userCard = RemoteConfigRequestData(Versions("2.6.0", "1.37.2"), BackendUserCard("en_US", 5, "14")).getJson()
        val config = repository.requestABTestConfig("app-1", message(userCard)) as RemoteConfig
        // The whole numbers 3 and 7 come back as Long while the parameter 99 stays an Int, so the
        // expected list mixes 3L, 7L and 99.
        assertEquals(listOf<Any>(3L, 7L, 99), listOf(config.remoteVersion, config.abExperiments.single().experimentId, config.remoteParameters.parameters["price"]))
        val offer = repository.requestABTestOffer("app-1", message("{}")) as InvolvedExperiments
        assertEquals(InvolvedExperiment(7, "B"), offer.involvedExperiments.single())
        val receipt = repository.sendVerifyReceipt("app-1", message("""{"receipt":"r"}"""))
        // A status of 1 in the answer maps to ReceiptNotValid, and the verificationResult text is
        // kept.
        assertEquals(DTDReceiptStatus.ReceiptNotValid to "bad signature", receipt.status to receipt.verificationResult)

        // After the failed attempts the resolver keeps the fallback as its current host.
        assertEquals("http://127.0.0.1:${backend.address.port}", hosts.currentHost())
        // Both analytics payloads go to /v2/analytics/report, the remote-config body wraps the
        // versions in sdkBody and the card in userCard, and appId travels as a query parameter on
        // every request.
        assertEquals(
            listOf(
                "/v2/analytics/report?appId=app-1 dXNlci0x {\"events\":[{\"name\":\"level_up\"}]}",
                "/v2/analytics/report?appId=app-1 dXNlci0x {\"people\":{\"level\":5}}",
                "/v2/analytics/config?appId=app-1 dXNlci0x {}",
                "/v2/remoteconfig/get?appId=app-1 dXNlci0x {\"sdkBody\":{\"sdkVersion\":\"2.6.0\",\"appVersion\":\"1.37.2\"}," +
                    "\"userCard\":{\"locale\":\"en_US\",\"levelId\":5,\"osVersion\":\"14\"}}",
                "/v2/remoteconfig/offer?appId=app-1 dXNlci0x {}",
                "/v2/verify/payment?appId=app-1 dXNlci0x {\"receipt\":\"r\"}",
            ), seen)
    }
}
