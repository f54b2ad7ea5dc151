/*
 * Mutable Toggleable with a public enabled flag that starts false and has no methods guarding it.
 */
package app.spay;

public final class ToggleState implements Toggleable {

    public boolean enabled;

}
