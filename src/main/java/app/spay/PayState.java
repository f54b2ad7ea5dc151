/*
 * Provides two distinct shared PayState instances, first and second, which can only be told apart
 * by identity.
 */
package app.spay;

public final class PayState extends SpayUtils {
    public static final PayState first = new PayState();
    public static final PayState second = new PayState();
}
