package games.my.mrgs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import games.my.mrgs.internal.MRGServiceImpl
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * The mrgsinit tests' stand-in of the SDK's server on 127.0.0.1: it notes each request as its path, plus
 * the action header of pub/api.php calls, and answers from [answers] (else 200 with no body). The SDK is a
 * process-wide singleton, so the game's init call runs once per test JVM, from assets/MRGService.xml.
 */
object MrgsInitStandIn {
    val requests = mutableListOf<String>()
    val answers = mutableMapOf(
        "/api/100/config" to """{"action":"config","response":{"disableAutotracking":1,"bundleId":"standin"}}""")
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { serve(this) }
    private val host get() = "http://localhost:${server.address.port}/"

    private fun serve(server: HttpServer) {
        server.createContext("/") { exchange: HttpExchange ->
            val key = exchange.requestURI.path + (exchange.requestHeaders.getFirst("action")?.let { " $it" } ?: "")
            val answer = synchronized(requests) { requests += key; answers[key] }?.toByteArray()
            exchange.sendResponseHeaders(200, answer?.size?.toLong() ?: -1)
            answer?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        server.start()
    }

    fun init() {
        val service = MRGService.getInstance() as MRGServiceImpl
        if (service.initStarted) return service.setHost(host)
        MRGServiceImpl.setAppContext(RuntimeEnvironment.getApplication())
        service.setHost(host)
        MRGService.service(RuntimeEnvironment.getApplication(), "100", "secret")
    }

    fun assertAsked(key: String) {
        val deadline = System.currentTimeMillis() + 30_000
        while (synchronized(requests) { key !in requests } && System.currentTimeMillis() < deadline) Thread.sleep(100)
        synchronized(requests) { assertTrue("$key not in $requests", key in requests) }
    }

    /** Runs [block] with the host on an https stand-in (SECURE requests go to https on the host), its
     *  self-signed localhost key made by the JDK's keytool and trusted only meanwhile. */
    fun overHttps(block: () -> Unit) {
        val store = File.createTempFile("standin", ".p12").apply { delete() }
        val pass = "standin".toCharArray()
        ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "standin",
            "-keyalg", "RSA", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-keystore", store.path,
            "-storetype", "PKCS12", "-storepass", "standin", "-keypass", "standin").start().waitFor()
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, pass) } }
        val tls = SSLContext.getInstance("TLS")
        tls.init(KeyManagerFactory.getInstance("SunX509").apply { init(keys, pass) }.keyManagers,
            TrustManagerFactory.getInstance("SunX509").apply { init(keys) }.trustManagers, null)
        val https = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        https.httpsConfigurator = HttpsConfigurator(tls)
        serve(https)
        val previous = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        MRGService.getInstance().setHost("http://localhost:${https.address.port}/")
        try {
            block()
        } finally {
            MRGService.getInstance().setHost(host)
            HttpsURLConnection.setDefaultSSLSocketFactory(previous)
            https.stop(0)
        }
    }
}
