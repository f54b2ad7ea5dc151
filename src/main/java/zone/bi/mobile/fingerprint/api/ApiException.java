package zone.bi.mobile.fingerprint.api;

/** A misuse of the fingerprint API. */
public class ApiException extends RuntimeException {
    public ApiException(String message) {
        super(message);
    }
}
