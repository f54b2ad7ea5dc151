/*
 * Abstract base of the pinning errors; it keeps the constructor message in a public field, and
 * getMessage returns that field.
 */
package ru.evtatia.sdk.yoopinning;

public abstract class PinningException extends Exception {
    public final String message;

    public PinningException(String str) {
        super(str);
        this.message = str;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
