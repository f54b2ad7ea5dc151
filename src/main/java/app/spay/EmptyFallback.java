/*
 * Declares one shared BaseToggleState instance, instance, with no members of its own.
 */
package app.spay;

public final class EmptyFallback extends BaseToggleState {
    public static final EmptyFallback instance = new EmptyFallback();
}
