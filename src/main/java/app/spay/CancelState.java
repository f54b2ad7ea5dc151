/*
 * Provides one shared CancelState instance and adds nothing to what SpayUtils defines.
 */
package app.spay;

public final class CancelState extends SpayUtils {
    public static final CancelState instance = new CancelState();
}
