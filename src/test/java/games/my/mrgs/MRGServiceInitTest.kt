package games.my.mrgs

import app.config.MrgServiceSettings
import com.sun.net.httpserver.HttpServer
import games.my.mrgs.internal.MRGServiceImpl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/**
 * Job 2: the game's init call reads assets/MRGService.xml and starts the service, its host set to a
 * local stand-in of the SDK's server on 127.0.0.1: init reads the XML, saves its params and asks the server for
 * the app's config.
 */
@RunWith(RobolectricTestRunner::class)
class MRGServiceInitTest {
    @Test
    fun serviceReadsItsXmlConfig() {
        val requests = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            synchronized(requests) { requests += exchange.requestURI.toString() }
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        try {
            MRGServiceImpl.setAppContext(RuntimeEnvironment.getApplication())
            (MRGService.getInstance() as MRGServiceImpl).setHost("http://localhost:${server.address.port}/")
            MRGService.service(RuntimeEnvironment.getApplication(), "100", "secret")
            assertTrue(MrgServiceSettings.INSTANCE.params.isAutomaticPaymentTracking)
            val deadline = System.currentTimeMillis() + 10_000
            while (synchronized(requests) { "/api/100/config" !in requests } && System.currentTimeMillis() < deadline) Thread.sleep(100)
            assertTrue(synchronized(requests) { requests.toString() }, synchronized(requests) { "/api/100/config" in requests })
        } finally {
            server.stop(0)
        }
    }
}
