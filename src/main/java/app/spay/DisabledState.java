/*
 * Provides one shared DisabledState instance and adds nothing to BaseToggleState.
 */
package app.spay;

public final class DisabledState extends BaseToggleState {
    public static final DisabledState INSTANCE = new DisabledState();
}
