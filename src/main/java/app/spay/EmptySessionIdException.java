/*
 * Exception with a fixed message. The shared INSTANCE keeps the stack trace from class
 * initialisation, not from each throw.
 */
package app.spay;

public final class EmptySessionIdException extends IllegalArgumentException {

    public static final EmptySessionIdException INSTANCE = new EmptySessionIdException();

    public EmptySessionIdException() {
        super("SessionId data is empty");
    }
}
