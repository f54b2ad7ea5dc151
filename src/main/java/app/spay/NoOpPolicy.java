/*
 * An option policy with no behaviour of its own, shared through INSTANCE.
 */
package app.spay;

public final class NoOpPolicy implements OptionPolicy {

    public static final NoOpPolicy INSTANCE = new NoOpPolicy();
}
