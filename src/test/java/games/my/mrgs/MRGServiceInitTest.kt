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
 * local stand-in of the SDK's server on 127.0.0.1. Init goes no further than saving the params: their key is a
 * hidden string, left undecoded (README), so this checks only what init read from the XML.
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
            runCatching { MRGService.service(RuntimeEnvironment.getApplication(), "100", "secret") }
            assertTrue(MrgServiceSettings.INSTANCE.params.isAutomaticPaymentTracking)
        } finally {
            server.stop(0)
        }
    }
}
