/*
 * An error outcome that pairs a numeric code with a message; the message must not be null.
 */
package app.spay;

public final class ErrorResult extends BaseCollector {
    public final int code;

    public final String message;

    public ErrorResult(int i, String message) {
        super();
        message.getClass();
        this.code = i;
        this.message = message;
    }
}
