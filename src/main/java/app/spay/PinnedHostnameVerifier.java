/*
 * Verifies TLS connections in two steps. First the hostname is checked against the SslTrustConfig.
 * Then the session's peer certificates are matched against the stored pin list. A host mismatch
 * rejects the connection before any certificate is read.
 */
package app.spay;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class PinnedHostnameVerifier implements HostnameVerifier {
    public final SslTrustConfig pinValidator;
    
    public final List pins;
    
    public PinnedHostnameVerifier(@org.jetbrains.annotations.NotNull()
    SslTrustConfig pinValidator, @org.jetbrains.annotations.NotNull()
    java.util.List pins) {
        super();
        this.pinValidator = pinValidator;
        this.pins = pins;
    }
    
    @java.lang.Override()
    public final boolean verify(@org.jetbrains.annotations.NotNull()
    java.lang.String hostname, @org.jetbrains.annotations.NotNull()
    javax.net.ssl.SSLSession session) {
        try {
            List pins = this.pins;
            SslTrustConfig pinValidator = this.pinValidator;
            if (!pinValidator.matchesHost(hostname)) {
                return false;
            }
            // getPeerCertificates throws SSLPeerUnverifiedException for an unverified peer. The
            // catch rethrows that, and any other throwable, rather than returning false.
            Certificate[] peerCertificates = session.getPeerCertificates();
            return pinValidator.matchesPins(peerCertificates, pins);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
