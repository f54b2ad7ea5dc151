package games.my.mrgs.internal.identifier;

/**
 * No other app on the device offers an OpenUDID service.
 */
public final class OpenUDIDServicesNotAvailableException extends Exception {
    public OpenUDIDServicesNotAvailableException() {
        super("No OpenUDID service is available on the device");
    }
}
