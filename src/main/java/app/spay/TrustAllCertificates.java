/*
 * Accepts every host name, and accepts any certificate array and list by returning true once both
 * are confirmed non-null.
 */
package app.spay;

import java.security.cert.Certificate;
import java.util.List;

public final class TrustAllCertificates extends TrustedDomain {

    @Override
    public final boolean isHostTrusted(String str) {
        return true;
    }

    @Override
    public final boolean areCertificatesTrusted(Certificate[] certificates, List list) {
        certificates.getClass();
        list.getClass();
        return true;
    }
}
