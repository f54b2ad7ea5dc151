/*
 * Signals a null required response field, appending fieldPath directly to the message prefix
 * without a separator.
 */
package app.spay;

public final class MissingFieldException extends IllegalStateException {
    public final String fieldPath;

    public MissingFieldException(String fieldPath) {
        super("Required field is null at the response ".concat(fieldPath));
        this.fieldPath = fieldPath;
    }
}
