/*
 * Preset pinning error whose message is always CertificateNotModified, with a shared INSTANCE to
 * throw without allocating.
 */
package ru.evtatia.sdk.yoopinning;

public final class CertificateNotModifiedException extends PinningException {
    public static final CertificateNotModifiedException INSTANCE = new CertificateNotModifiedException();

    public CertificateNotModifiedException() {
        super("CertificateNotModified");
    }
}
