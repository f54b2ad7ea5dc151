/*
 * BaseToggleState with no state of its own, shared through INSTANCE.
 */
package app.spay;

public final class SpayDefaultHolder extends BaseToggleState {

    public static final SpayDefaultHolder INSTANCE = new SpayDefaultHolder();

}
