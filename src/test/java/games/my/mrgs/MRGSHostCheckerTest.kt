/*
 * Checks MRGSHostChecker against two hosts. One is a local HttpServer that answers every path with
 * 204 and no body. The other is a port that was opened and closed, so connections to it are
 * refused. The result comes by callback, so the test idles the main looper until the result is set
 * or 10 s pass.
 */
package games.my.mrgs

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.ServerSocket

/**
 * Job 14: the game checks two hosts, a local stand-in server that answers and a closed port; the result
 * holds the one as reachable (its status) and the other as refused.
 */
@RunWith(RobolectricTestRunner::class)
class MRGSHostCheckerTest {
    @Test
    fun checkSplitsReachableAndUnreachableHosts() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A length of -1 sends no response body, which matches a 204 status.
        server.createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
        server.start()
        // Binding port 0 and closing the socket at once leaves a port that was just free and now
        // has no listener.
        val closedPort = ServerSocket(0).use { it.localPort }
        try {
            val up = "http://127.0.0.1:${server.address.port}/"
            val down = "http://127.0.0.1:$closedPort/"
            var result: MRGSHostChecker.HostCheckResult? = null
            MRGSHostChecker.getInstance().check(listOf(up, down)) { result = it }
            val deadline = System.currentTimeMillis() + 10_000
            // The main looper is idled every 50 ms because the callback may be posted to it; on
            // timeout result stays null and result!! fails the test.
            while (result == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals(up, result!!.bestHost!!.host)
            assertEquals(204, result!!.bestHost!!.httpStatusCode)
            assertEquals(down, result!!.unreachableHosts.single().host)
            // The closed port must be reported with ERROR_CONNECTION_REFUSED.
            assertEquals(MRGSHostChecker.ERROR_CONNECTION_REFUSED, result!!.unreachableHosts.single().error.errorCode)
        } finally {
            server.stop(0)
        }
    }
}
