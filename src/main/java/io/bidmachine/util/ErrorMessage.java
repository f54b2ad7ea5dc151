/*
 * Wraps an error text, either given directly or taken from a throwable, and toString returns that
 * text.
 */
package io.bidmachine.util;

public final class ErrorMessage {

    public final String message;

    public ErrorMessage(String message) {
        this.message = message;
    }

    /**
     * A throwable with a null message yields "Empty throwable" instead of null.
     */
    public ErrorMessage(Throwable throwable) {
        String message = throwable.getMessage();
        this.message = message == null ? "Empty throwable" : message;
    }

    @Override
    public String toString() {
        return message;
    }
}
