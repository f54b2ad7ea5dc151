/*
 * One shared payload instance with no fields, created at class load.
 */
package app.spay;

public final class EmptyPayload {
    public static final EmptyPayload INSTANCE = new EmptyPayload();
}
