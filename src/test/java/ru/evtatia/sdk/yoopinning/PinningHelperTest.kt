/*
 * Builds a local CA and two leaf certificates with okhttp's tls helpers, then runs real TLS
 * handshakes over loopback. The PinningHelper's trust manager is the client's only trust manager.
 * A second local HTTP server serves the pin lists as JSON, with the pinned leaf's pin on the white
 * list. Before the lists are fetched, a leaf signed by the root passes on base trust. After
 * updateCertificates the pinned leaf passes, and the other leaf fails the handshake even though
 * the same root signed it.
 */
package ru.evtatia.sdk.yoopinning

import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The pin lists, fetched from their URL, decide a real TLS handshake with a local server. */
@RunWith(RobolectricTestRunner::class)
class PinningHelperTest {
    /**
     * certificateAuthority(0) allows no intermediates, so this root signs both leaves directly.
     */
    private val root = HeldCertificate.Builder().certificateAuthority(0).build()
    private val pinned = HeldCertificate.Builder().commonName("pinned").signedBy(root).build()
    private val other = HeldCertificate.Builder().commonName("other").signedBy(root).build()

    private fun handshake(helper: PinningHelper, server: HeldCertificate) {
        // The server presents its leaf followed by the root, so the client sees a full chain.
        val serverCerts = HandshakeCertificates.Builder().heldCertificate(server, root.certificate).build()
        val listener = serverCerts.sslContext().serverSocketFactory
            .createServerSocket(0, 1, InetAddress.getByName("127.0.0.1")) as SSLServerSocket
        // runCatching swallows server-side handshake errors, such as when the client rejects the
        // chain, so only the client's exception reaches the test.
        val accept = thread { runCatching { (listener.accept() as SSLSocket).use { it.startHandshake() } } }
        try {
            // Null key managers mean the client presents no certificate, and the trust decision
            // rests on the helper alone.
            val tls = SSLContext.getInstance("TLS").apply { init(null, arrayOf(helper.trustManager), null) }
            (tls.socketFactory.createSocket("127.0.0.1", listener.localPort) as SSLSocket).use { it.startHandshake() }
        } finally {
            // Closing the listener unblocks accept if no client arrived, and the join waits at
            // most 5 seconds for that thread.
            listener.close()
            accept.join(5000)
        }
    }

    @Test
    fun pinnedKeyPassesAndOtherKeyFails() {
        // The helper's own pin() produces the list entry, so the format matches what its trust
        // manager compares.
        val lists = """{"whiteList":["${PinningHelper.pin(pinned.certificate)}"],"blackList":[]}"""
        val pins = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // A length of 0 makes the body chunked, so the size need not be known beforehand.
            createContext("/pins") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write(lists.toByteArray()) } }
            start()
        }
        try {
            val helper = PinningHelper(ApplicationProvider.getApplicationContext(),
                "http://127.0.0.1:${pins.address.port}/pins", false, root.certificatePem())
            handshake(helper, other) // no lists yet: the base trust alone decides
            // updateCertificates suspends while it fetches and applies the lists from the pins
            // URL.
            runBlocking { helper.updateCertificates() }
            handshake(helper, pinned)
            // The other leaf chains to the same root, so only the white list can be what rejects
            // it now.
            assertThrows(SSLHandshakeException::class.java) { handshake(helper, other) }
        } finally {
            pins.stop(0)
        }
    }
}
