/*
 * Runs one test that starts a local HTTP server answering the compliance-info request, points the
 * SDK at it, initialises MRGService, and then asks the age gates of two platforms for an age
 * range. For MRGSPlatform.SAMSUNG it installs a fake package with a provider-version metadata
 * entry and registers AgeSignalProvider under the ASAA authority, whose answer bundle sets the
 * expected response. For HUAWEI it expects an MRGSError carrying NOT_SUPPORTED_PLATFORM. Callbacks
 * are collected into lists and polled by waitFor, which drains the main looper because the results
 * arrive asynchronously.
 */
package games.my.mrgs.age

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import com.sec.android.app.samsungapps.AgeSignalProvider
import com.sun.net.httpserver.HttpServer
import games.my.mrgs.MRGSError
import games.my.mrgs.MRGSPlatform
import games.my.mrgs.MRGService
import games.my.mrgs.age.gate.MRGSAgeGate
import games.my.mrgs.age.gate.MRGSAgeGateErrors
import games.my.mrgs.age.gate.MRGSAgeRangeLegalStatus
import games.my.mrgs.age.gate.MRGSAgeRangeResponse
import games.my.mrgs.internal.MRGServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.time.Duration

/**
 * Job 8: the Samsung platform's gate answers from the store's age-signal provider (a stand-in), and a
 * platform without a store service (Huawei) answers through the fallback gate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["games.my.mrgs.gdpr"]) // own sandbox: the SDK's singletons start fresh for the other tests
class AgeGateTest {
    @Test
    fun gatesAnswerThroughTheStoreAndTheFallback() {
        // Port 0 makes the system choose a free port; the chosen one is read back from
        // server.address.port when the host is set.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = if (exchange.requestURI.toString().contains("projectComplianceInfo")) """{"response":{"showCOPPA":1}}""" else ""
            // A length of -1 tells HttpServer there is no body, so an empty reply never opens the
            // response stream; otherwise the header carries the byte count, which equals
            // body.length here because the JSON is ASCII.
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.length.toLong())
            if (body.isNotEmpty()) exchange.responseBody.use { it.write(body.toByteArray()) }
            exchange.close()
        }
        server.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            // The context and host are set before MRGService.service, so the requests made during
            // initialisation go to the local server.
            MRGServiceImpl.setAppContext(app)
            (MRGService.getInstance() as MRGServiceImpl).setHost("http://localhost:${server.address.port}/")
            MRGService.service(app, "100", "secret")
            // The fake package is named like the provider authority's prefix and carries a float
            // version metadata entry of 1.0, which the test needs so the SAMSUNG gate treats the
            // store service as present.
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.sec.android.app.samsungapps"
                applicationInfo = ApplicationInfo().apply {
                    packageName = "com.sec.android.app.samsungapps"
                    metaData = Bundle().apply { putFloat("com.sec.android.app.samsungapps.AccountabilityActProvider.version", 1.0f) }
                }
            })
            Robolectric.setupContentProvider(AgeSignalProvider::class.java, "com.sec.android.app.samsungapps.provider.ASAA")
            // The provider returns this bundle: result_code 0, userStatus VERIFIED and ageLower as
            // the string "18", which the assertions below expect back as the enum VERIFIED and the
            // integer 18.
            AgeSignalProvider.answer = Bundle().apply {
                putInt("result_code", 0)
                putString("userStatus", "VERIFIED")
                putString("ageLower", "18")
            }

            // Each callback adds the response or, when it is null, the error, so the first element
            // is whichever one arrived.
            val samsung = mutableListOf<Any?>()
            // setUp is called only on the SAMSUNG gate; the HUAWEI request is made without it.
            MRGSAgeGate.getInstance(MRGSPlatform.SAMSUNG).setUp(app, "100", "secret")
            MRGSAgeGate.getInstance(MRGSPlatform.SAMSUNG).requestAgeRange(app) { response, error -> samsung += response ?: error }
            // If an error arrived instead of a response, this cast throws ClassCastException and
            // the test fails.
            val response = waitFor { samsung.firstOrNull() } as MRGSAgeRangeResponse
            assertEquals(MRGSAgeRangeLegalStatus.VERIFIED, response.userLegalStatus)
            assertEquals(18, response.ageLower)

            val huawei = mutableListOf<Any?>()
            MRGSAgeGate.getInstance(MRGSPlatform.HUAWEI).requestAgeRange(app) { r, error -> huawei += r ?: error }
            assertEquals(MRGSAgeGateErrors.NOT_SUPPORTED_PLATFORM.code, (waitFor { huawei.firstOrNull() } as MRGSError).errorCode)
        } finally {
            // Runs even when an assertion fails, and stop(0) closes the server without waiting for
            // open exchanges.
            server.stop(0)
        }
    }

    /**
     * Polls get for up to 10 seconds: each pass advances the paused main looper by 200 ms so
     * posted callbacks run, returns the first non-null value, then sleeps 50 ms for background
     * threads; after the deadline it throws AssertionError.
     */
    private fun <T> waitFor(get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            get()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }
}
