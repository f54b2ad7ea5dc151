/*
 * Pinning error with the fixed message Verify signature failure, also available as a reusable
 * shared INSTANCE.
 */
package ru.evtatia.sdk.yoopinning;

public final class VerifySignatureFailureException extends PinningException {
    public static final VerifySignatureFailureException INSTANCE = new VerifySignatureFailureException();

    public VerifySignatureFailureException() {
        super("Verify signature failure");
    }
}
