/*
 * Thrown to signal that the SDK must be initialized again; INSTANCE is one preconstructed
 * instance.
 */
package app.spay;

public final class SdkReinitException extends IllegalStateException {
    public static final SdkReinitException INSTANCE = new SdkReinitException();

    public SdkReinitException() {
        super("Sdk Must Be Reinitialized");
    }
}
