package games.my.mrgs

import android.os.Looper
import app.core.OpenUdid
import app.metrics.MetricsReporter
import com.sun.net.httpserver.HttpServer
import games.my.mrgs.internal.MRGServiceImpl
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/**
 * The SDK's server stand-in on 127.0.0.1 for the mrgsusers tests: keeps each request as "path?query body" and
 * answers 200 with [answer] of it. [startService] starts from fresh SDK singletons (another test in this JVM
 * may have used them), gives the service the stand-in as its host and runs the game's init call; [close] leaves
 * an unstarted service to the tests after it.
 */
class MrgsUsersServer(private val answer: (String) -> String = { "" }) : AutoCloseable {
    val requests = mutableListOf<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val request = exchange.requestURI.toString() + " " + exchange.requestBody.readBytes().decodeToString()
            synchronized(requests) { requests += request }
            val body = answer(request).toByteArray()
            exchange.sendResponseHeaders(200, if (body.isEmpty()) -1 else body.size.toLong())
            if (body.isNotEmpty()) exchange.responseBody.write(body)
            exchange.close()
        }
        start()
    }

    fun startService(delegate: MRGSServerData.MRGSServerDataDelegate? = null) {
        MRGService.instance = null
        MRGSUsers.instance = null
        MRGSDevice.impl = null
        OpenUdid.getInstance().id = null
        MetricsReporter.instance = null
        MRGServiceImpl.setAppContext(RuntimeEnvironment.getApplication())
        (MRGService.getInstance() as MRGServiceImpl).setHost("http://localhost:${server.address.port}/")
        MRGService.service(RuntimeEnvironment.getApplication(), "100", "secret", delegate)
    }

    /** Waits (running [poll]) for a request that holds all of [parts]. */
    fun await(vararg parts: String, poll: () -> Unit = {}): String {
        var found: String? = null
        waitFor({ "a request with ${parts.toList()} in ${synchronized(requests) { requests.toList() }}" }) {
            poll()
            found = synchronized(requests) { requests.firstOrNull { r -> parts.all { it in r } } }
            found != null
        }
        return found!!
    }

    override fun close() {
        server.stop(0)
        MRGService.instance = null
    }
}

/** Waits up to 30 s, running the main looper, until [done]. */
fun waitFor(what: () -> String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done()) {
        if (System.currentTimeMillis() > deadline) fail("no ${what()}")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
    }
}
