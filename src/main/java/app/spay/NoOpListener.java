/*
 * Single shared StateListener instance with no members of its own.
 */
package app.spay;

public final class NoOpListener implements StateListener {
    public static final NoOpListener INSTANCE = new NoOpListener();
}
