package rest;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

/**
 * Written from its caller (com/unity/udp/udpsandbox/StoreClient.z): the TLS context for the store
 * server's HTTPS connections, with the platform's keys and trust.
 */
public final class SslContextBuilder {
    public final SSLContext context;

    public SslContextBuilder(int kind) {
        try {
            context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
