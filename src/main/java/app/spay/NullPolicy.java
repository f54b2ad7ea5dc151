/*
 * A result policy with no behaviour of its own, shared through INSTANCE.
 */
package app.spay;

public final class NullPolicy implements ResultPolicy {

    public static final NullPolicy INSTANCE = new NullPolicy();
}
