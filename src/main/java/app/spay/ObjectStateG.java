/*
 * Stateless BaseToggleState subtype offered through one shared INSTANCE.
 */
package app.spay;

public final class ObjectStateG extends BaseToggleState {
    public static final ObjectStateG INSTANCE = new ObjectStateG ();
}
