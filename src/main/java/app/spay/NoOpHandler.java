/*
 * Declares one shared SpayUtils instance, instance, adding no members of its own.
 */
package app.spay;

public final class NoOpHandler extends SpayUtils {
    public static final NoOpHandler instance = new NoOpHandler();
}
