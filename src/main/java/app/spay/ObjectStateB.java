/*
 * Stateless BaseToggleState subtype offered through one shared INSTANCE.
 */
package app.spay;

public final class ObjectStateB extends BaseToggleState {
    public static final ObjectStateB INSTANCE = new ObjectStateB ();
}
