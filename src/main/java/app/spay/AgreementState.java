/*
 * Plain holder of two mutable flags, enabled and handled, with no logic.
 */
package app.spay;

public final class AgreementState {

    public boolean enabled;

    public boolean handled;
}
